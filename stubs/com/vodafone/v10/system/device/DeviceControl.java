/*
 * Stand-in for a phone vendor's device-control API, which only a phone provides. It keeps the
 * last device and state set, so a run or a test can see what was switched.
 */
package com.vodafone.v10.system.device;

public class DeviceControl
{
    private static final DeviceControl instance = new DeviceControl ();

    public static int device = -1;
    public static boolean active;

    public static DeviceControl getDefaultDeviceControl ()
    {
        return instance;
    }

    public void setDeviceActive (int device, boolean active)
    {
        DeviceControl.device = device;
        DeviceControl.active = active;
    }
}
