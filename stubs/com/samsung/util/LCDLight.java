/*
 * Stand-in for a phone vendor's screen light API, which only a phone provides. It keeps the last
 * level set (0 when off), so a run or a test can see what the launcher switched.
 */
package com.samsung.util;

public class LCDLight
{
    public static int level;

    public static void on (int level)
    {
        LCDLight.level = level;
    }

    public static void off ()
    {
        level = 0;
    }
}
