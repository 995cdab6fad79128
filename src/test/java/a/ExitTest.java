package a;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.M;

public class ExitTest extends Phone
{
    @Test
    public void exitEndsLauncher ()
    {
        choose ("Exit");
        assertFalse (MIDletBridge.getCurrentMIDlet () instanceof M);
    }
}
