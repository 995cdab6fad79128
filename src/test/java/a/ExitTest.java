/*
 * The list's Exit command destroys the running Probe entry, which logs start then destroy, and
 * ends the launcher MIDlet itself.
 */
package a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.M;

public class ExitTest extends Phone
{
    @Test
    public void exitStopsEntriesAndEndsLauncher ()
    {
        open (3);
        shown (Form.class);
        home ();
        choose ("Exit");
        assertEquals ("start destroy ", Probe.log.toString ());
        // After the launcher ends, the emulator's current MIDlet is no longer an M.
        assertFalse (MIDletBridge.getCurrentMIDlet () instanceof M);
    }
}
