/*
 * Single shared wrapper around DeviceControl.setDeviceActive that passes a request on only when
 * the given type equals front.
 */
package a;

import com.vodafone.v10.system.device.DeviceControl;

public class j
{
    DeviceControl device = DeviceControl.getDefaultDeviceControl ();

    private j ()
    {
        super ();
    }

    private final static j instance = new j ();

    public static j $p ()
    {
        return instance;
    }

    public void $a (int sort, boolean turnOn, int type)
    {
        // Here type is an entry index, compared with front.
        if (type == g.front)
        {
            device.setDeviceActive (sort, turnOn);
        }
    }
}
