/*
 * Stand-in for a phone vendor's backlight API, which only a phone provides. It keeps the last
 * level set (0 when off), so a run or a test can see what the launcher switched.
 */
package mmpp.media;

public class BackLight
{
    public static int level;

    public static void on (int level)
    {
        BackLight.level = level;
    }

    public static void off ()
    {
        level = 0;
    }
}
