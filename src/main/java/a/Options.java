package a;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One entry's options: the hot key code, the hold delay in ms, the mode index, the extra flag and
 * the three flags. The defaults match the options form's.
 */
class Options implements q
{
    int key = 42;
    int delay = 800;
    int mode;
    boolean extra;
    boolean [] flags = new boolean [3];

    public void $a (DataOutputStream out)
            throws IOException
    {
        out.writeInt (key);
        out.writeInt (delay);
        out.writeInt (mode);
        out.writeBoolean (extra);

        for (int i = 0; i < flags.length; ++i)
        {
            out.writeBoolean (flags [i]);
        }
    }

    public void $a (DataInputStream in)
            throws IOException
    {
        key = in.readInt ();
        delay = in.readInt ();
        mode = in.readInt ();
        extra = in.readBoolean ();

        for (int i = 0; i < flags.length; ++i)
        {
            flags [i] = in.readBoolean ();
        }
    }
}
