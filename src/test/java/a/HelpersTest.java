/*
 * Checks the static helpers that hosted code calls with a trailing (type, instance) pair.
 * Resource, record store and class lookups are checked per entry. Light, backlight, device and
 * FunLight calls are checked to take effect only for the caller in front.
 */
package a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import com.motorola.funlight.FunLight;
import com.motorola.multimedia.Lighting;
import com.nokia.mid.ui.DeviceControl;
import com.samsung.util.LCDLight;
import com.siemens.mp.game.Light;

import example.Demo;
import mmpp.media.BackLight;

/** The static helpers that hosted code calls with its (type, instance) pair: Probe is (2, 0). */
public class HelpersTest extends Phone
{
    /**
     * Reads exactly seven bytes, the length of the expected text "entry 3".
     */
    private static String read (InputStream in)
            throws Exception
    {
        byte [] data = new byte [7];

        new DataInputStream (in).readFully (data);
        return new String (data);
    }

    private static void probeInFront ()
    {
        home ();
        open (3);
        shown (Form.class);
    }

    @Test
    public void resourcesComeFromEntryFolder ()
            throws Exception
    {
        // A name with or without a leading slash resolves in Probe's entry folder; the (0, 0) pair
        // finds no such file there and gets null.
        assertEquals ("entry 3", read (g.$a (Probe.class, "a.txt", 2, 0)));
        assertEquals ("entry 3", read (g.$a (Probe.class, "/a.txt", 2, 0)));
        assertNull (g.$a (Probe.class, "a.txt", 0, 0));
        assertEquals (3, g.$c ("a.png", 2, 0).getWidth ());
        assertEquals (2, g.$c ("/a.png", 2, 0).getHeight ());
    }

    @Test
    public void recordStoresAreKeptApartPerEntry ()
            throws Exception
    {
        // Before any store is made, the name list for the pair is null, not empty.
        assertNull (g.$e (2, 0));
        RecordStore first = g.$a ("s", true, 2, 0);
        RecordStore second = g.$a ("t", true, RecordStore.AUTHMODE_PRIVATE, true, 2, 0);
        RecordStore again = g.$a ("s", "vendor", "suite", 2, 0);
        RecordStore other = g.$a ("s", true, 0, 0);

        // Stores are named with an entry prefix, "3/" for the Probe pair and "0/" for (0, 0), so
        // equal names do not clash.
        assertEquals ("3/s", again.getName ());
        assertEquals ("0/s", other.getName ());
        // $e returns the names without the prefix, and only those of the calling pair.
        String [] names = g.$e (2, 0);
        Arrays.sort (names);
        assertArrayEquals (new String [] {"s", "t"}, names);
        assertNull (g.$e (0, 1));

        first.closeRecordStore ();
        second.closeRecordStore ();
        // Deleting "s" for the Probe pair leaves the (0, 0) pair's "s" store in place.
        g.$d ("s", 2, 0);
        assertArrayEquals (new String [] {"t"}, g.$e (2, 0));
        assertArrayEquals (new String [] {"s"}, g.$e (0, 0));
    }

    @Test
    public void classesFoundByNameThenEntryPrefix ()
            throws Exception
    {
        // A full name loads directly; a short name is tried with the entry prefix, so Probe is
        // found only from its own pair.
        assertSame (String.class, g.$a ("java.lang.String", 0, 0));
        assertSame (Demo.class, g.$a ("Demo", 0, 0));
        assertSame (Probe.class, g.$a ("Probe", 2, 0));
        try
        {
            g.$a ("Probe", 0, 0);
            fail ();
        }
        catch (ClassNotFoundException expected)
        {
        }
    }

    @Test
    public void lightsActOnlyForEntryInFront ()
    {
        // Entry 3 is put in front, so the (2, 0) pair is the front caller and (0, 0) is not.
        probeInFront ();

        // Each pair of calls checks that the back caller's call leaves the value set by the front
        // caller: $g then $f gives off, $f then $g gives on.
        g.$g (2, 0);
        g.$f (0, 0);
        assertFalse (Lighting.on);
        g.$f (2, 0);
        g.$g (0, 0);
        assertTrue (Lighting.on);

        g.$i (2, 0);
        g.$h (0, 0);
        assertFalse (Light.on);
        g.$h (2, 0);
        g.$i (0, 0);
        assertTrue (Light.on);

        // The level 55 from the front caller stays; the back caller's 66 is ignored.
        g.$a (1, 55, 2, 0);
        g.$a (1, 66, 0, 0);
        assertEquals (55, DeviceControl.level);

        g.$j (2, 0);
        g.$a (40, 0, 0);
        assertEquals (0, LCDLight.level);
        g.$a (40, 2, 0);
        g.$j (0, 0);
        assertEquals (40, LCDLight.level);

        g.$k (2, 0);
        g.$b (30, 0, 0);
        assertEquals (0, BackLight.level);
        g.$b (30, 2, 0);
        g.$k (0, 0);
        assertEquals (30, BackLight.level);
    }

    @Test
    public void deviceAndFunLightActOnlyForIndexInFront ()
    {
        probeInFront ();

        // Only the call naming index 3, the entry in front, reaches the device control.
        j.$p ().$a (5, true, 3);
        j.$p ().$a (6, false, 0);
        assertEquals (5, com.vodafone.v10.system.device.DeviceControl.device);
        assertTrue (com.vodafone.v10.system.device.DeviceControl.active);

        // Both objects stand for region 7 and share its colour, so the back one reads the front
        // one's 0x123456.
        p front = p.$m (7, 3);
        p back = p.$m (7, 0);

        assertEquals (1, front.$r ());
        // Calls return 1 when they act for the front index and 0 when ignored.
        assertEquals (1, front.$p (0x123456));
        assertEquals (0, back.$p (0x654321));
        assertEquals (0, back.$a ((byte) 1, (byte) 1, (byte) 1));
        assertEquals (0, back.$r ());
        assertEquals (0x123456, back.getColor ());
        assertEquals (1, front.$a ((byte) 1, (byte) 2, (byte) 3));
        // The three bytes become the colour 0x010203, red in the high byte.
        assertEquals (0x010203, front.getColor ());
        assertEquals (7, back.$s ());
        // Releasing through the back object still gives up control of region 7.
        back.$t ();
        assertFalse (FunLight.getRegion (7).controlled);
    }

    @Test
    public void idleEntryTakesNoListener ()
    {
        // Registering a listener for idle entry 1 is refused with false and stores nothing.
        assertFalse (g.$a (1, new m ()
        {
            public void stopped ()
            {
            }
        }));
        assertNull (g.listeners () [1]);
    }
}
