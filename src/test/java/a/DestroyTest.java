/*
 * Destroying the launcher MIDlet from the emulator destroys each running entry once and leaves the
 * others alone.
 */
package a;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

import example.Demo;

public class DestroyTest extends Phone
{
    @Test
    public void phoneEndingLauncherStopsEveryEntry ()
        throws Exception
    {
        open (0);
        shown (Demo.Screen.class);
        choose (f.$r.getLabel ());
        shown (List.class);
        open (3);
        shown (Form.class);

        // Entries 0 and 3 were running, so they end in the stopping state 2; the never-opened
        // entry 1 stays idle at 0.
        MIDletBridge.getMIDletAccess ().destroyApp (true);
        assertEquals ("start destroy ", Probe.log.toString ());
        assertEquals (2, g.states () [0]);
        assertEquals (2, g.states () [3]);
        assertEquals (0, g.states () [1]);
    }
}
