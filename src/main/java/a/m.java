package a;

/**
 * Registered by hosted code with g.$a (index, m). a_2 calls it once when that entry has stopped.
 */
public interface m
{
    void stopped ();
}
