/*
 * Stand-in for a phone vendor's backlight API, which only a phone provides. It keeps the last
 * state set, so a run or a test can see what the launcher switched.
 */
package com.motorola.multimedia;

public class Lighting
{
    public static boolean on;

    public static void backlightOn ()
    {
        on = true;
    }

    public static void backlightOff ()
    {
        on = false;
    }
}
