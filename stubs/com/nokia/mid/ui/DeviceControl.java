/*
 * Stand-in for a phone vendor's device-control API, which only a phone provides. It switches no
 * light: it keeps the last setting, so a run or a test can see what the launcher switched.
 */
package com.nokia.mid.ui;

public class DeviceControl
{
    public static int lights = -1;
    public static int level = -1;

    public static void setLights (int num, int level)
    {
        DeviceControl.lights = num;
        DeviceControl.level = level;
    }
}
