package a;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One entry's options: $k hot key code, $l hold delay in ms, $m mode index, $n extra flag and $o
 * the three flags. The defaults match the options form's.
 */
class d implements q
{
    int $k = 42;
    int $l = 800;
    int $m;
    boolean $n;
    boolean [] $o = new boolean [3];

    public void $a (DataOutputStream out)
            throws IOException
    {
        out.writeInt ($k);
        out.writeInt ($l);
        out.writeInt ($m);
        out.writeBoolean ($n);

        for (int i = 0; i < $o.length; ++i)
        {
            out.writeBoolean ($o [i]);
        }
    }

    public void $a (DataInputStream in)
            throws IOException
    {
        $k = in.readInt ();
        $l = in.readInt ();
        $m = in.readInt ();
        $n = in.readBoolean ();

        for (int i = 0; i < $o.length; ++i)
        {
            $o [i] = in.readBoolean ();
        }
    }
}
