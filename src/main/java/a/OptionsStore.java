/*
 * Keeps each list entry's q record in one RMS record store. Records become bytes through their own
 * $a (DataOutputStream) and are read back through $a (DataInputStream). open must run first.
 * Record i sits at record id i + 1 because RMS ids start at 1, so records must be added in list
 * order. Every failure is printed and swallowed: size then gives 0 and read leaves the record
 * untouched.
 */
package a;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

/**
 * A record store of q records: record i (record id i + 1) holds list entry i. Failures are
 * printed, not thrown.
 */
final class OptionsStore
{
    /**
     * Only the starting capacity of each byte buffer; a longer record still fits because the
     * buffer grows.
     */
    private final int bufferSize;
    private RecordStore store;

    OptionsStore (int bufferSize)
    {
        super ();
        this.bufferSize = bufferSize;
    }

    void open (String name)
    {
        try
        {
            // The true flag creates the store when it is absent. If opening fails, store stays
            // null, and each later call fails inside its own try, prints and returns.
            store = RecordStore.openRecordStore (name, true);
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }

    int size ()
    {
        try
        {
            return store.getNumRecords ();
        }
        catch (Exception e)
        {
            e.printStackTrace ();
            return 0;
        }
    }

    void read (int index, q record)
    {
        try
        {
            record.$a (new DataInputStream (new ByteArrayInputStream (store.getRecord (index + 1))));
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }

    void add (q record)
    {
        try
        {
            byte [] data = bytes (record);
            store.addRecord (data, 0, data.length);
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }

    void write (int index, q record)
    {
        try
        {
            byte [] data = bytes (record);
            store.setRecord (index + 1, data, 0, data.length);
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }

    private byte [] bytes (q record)
            throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream (bufferSize);

        record.$a (new DataOutputStream (out));
        return out.toByteArray ();
    }
}
