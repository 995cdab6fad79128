/*
 * Receives the key codes that g's key filters pass on or hold back.
 */
package a;

public interface k
{
    public void $c (int keyCode);

    public void $d (int keyCode);

    public void $e (int keyCode);
}
