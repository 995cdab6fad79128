/*
 * Pair of methods that write an object's data to a stream and read it back.
 */
package a;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface q
{
    void $a (DataOutputStream out)
            throws IOException;


    void $a (DataInputStream in)
            throws IOException;
}
