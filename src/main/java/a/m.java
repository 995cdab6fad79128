package a;

/**
 * Registered by hosted code with g.$a (index, m). StopTask calls it once when that entry has
 * stopped.
 */
public interface m
{
    void stopped ();
}
