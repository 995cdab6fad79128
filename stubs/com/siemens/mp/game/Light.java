/*
 * Stand-in for a phone vendor's light API, which only a phone provides. It keeps the last state
 * set, so a run or a test can see what the launcher switched.
 */
package com.siemens.mp.game;

public class Light
{
    public static boolean on;

    public static void setLightOn ()
    {
        on = true;
    }

    public static void setLightOff ()
    {
        on = false;
    }
}
