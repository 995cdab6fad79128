/*
 * Checks how entries run inside the launcher. It covers opening, returning and bringing forward,
 * two running entries side by side, a kill and its delayed stop, and MIDlet calls from hosted
 * code. It also covers a screen set in the background and a class that cannot be loaded.
 */
package a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.Test;

import example.Demo;

public class HostingTest extends Phone
{
    /**
     * Each test ends back at the list, so the next one starts from there.
     */
    @After
    public void backToList ()
    {
        home ();
    }

    @Test
    public void openReturnAndBringForward ()
    {
        open (0);
        Demo.Screen screen = (Demo.Screen) shown (Demo.Screen.class);

        assertEquals (0, g.front);
        // State 1 marks a running entry and g.front its index; front is -1 while the list shows.
        assertEquals (1, g.states () [0]);
        assertSame (g.iconFor (0, 2), list ().getImage (0));

        // '5' arrives as key code 53; the press and release logged here are still on the screen
        // when it comes back.
        tap ('5');
        choose (f.$r.getLabel ());
        shown (List.class);
        assertEquals (-1, g.front);

        open (0);
        assertSame ("its own screen returns", screen, shown (Demo.Screen.class));
        assertTrue (screen.events.toString ().startsWith ("+53 -53"));
    }

    @Test
    public void twoEntriesRunSideBySide ()
    {
        open (0);
        Object first = shown (Demo.Screen.class);
        choose (f.$r.getLabel ());
        shown (List.class);

        open (1);
        Object second = shown (Demo.Screen.class);
        // Each entry gets its own Demo instance and screen, and the first stays running while the
        // second opens.
        assertNotSame (first, second);
        assertEquals (1, g.states () [0]);
        assertEquals (1, g.states () [1]);

        choose (f.$r.getLabel ());
        shown (List.class);
        open (0);
        // The wait lets a delayed display change settle before the check.
        sleep (300);
        assertSame (first, display ().getCurrent ());
    }

    @Test
    public void killStopsThenIdlesAndReopens ()
    {
        open (3);
        shown (Form.class);
        final int [] calls = {0};

        // The listener is accepted only because entry 3 is running.
        assertTrue (g.$a (3, new m ()
        {
            public void stopped ()
            {
                ++calls [0];
            }
        }));
        choose (f.$r.getLabel ());
        shown (List.class);

        Probe.log.setLength (0);
        list ().setSelectedIndex (3, true);
        // Kill destroys at once but keeps state 2 until a StopTask completes the stop.
        choose ("Kill");
        assertEquals ("destroy ", Probe.log.toString ());
        assertEquals (2, g.states () [3]);

        // Opening during the stop starts nothing, so the log still holds only the destroy.
        open (3);
        assertEquals ("no start while stopping", "destroy ", Probe.log.toString ());

        // Once idle, the listener has run exactly once and the entry shows another icon.
        idle (3);
        assertEquals (1, calls [0]);
        assertSame (g.iconFor (3, 4), list ().getImage (3));

        Probe old = Probe.last;
        // A fresh Probe instance starts, and its form shows.
        open (3);
        assertNotSame (old, Probe.last);
        assertSame (Probe.last.form, shown (Form.class));
        assertEquals ("destroy start ", Probe.log.toString ());
    }

    @Test
    public void hostedMidletCallsReachLauncher ()
    {
        open (1);
        Demo.Screen screen = (Demo.Screen) shown (Demo.Screen.class);

        // The Exit command reaches r.notifyDestroyed, which starts the stop; the re-opened entry
        // gets a fresh f and a new screen.
        choose ("Exit");
        shown (List.class);
        assertEquals (2, g.states () [1]);
        idle (1);
        open (1);
        assertNotSame ("the old screen is forgotten", screen, shown (Demo.Screen.class));

        choose (f.$r.getLabel ());
        shown (List.class);
        open (3);
        Probe probe = Probe.last;
        shown (Form.class);
        Probe.log.setLength (0);
        // notifyPaused returns to the list and pauses the entry; resumeRequest brings its form
        // back.
        probe.notifyPaused ();
        shown (List.class);
        assertEquals ("pause ", Probe.log.toString ());
        probe.resumeRequest ();
        assertSame (probe.form, shown (Form.class));
        assertEquals ("MIDP-2.0", probe.getAppProperty ("microedition.profiles"));
    }

    @Test
    public void screenSetInBackgroundShowsWhenBroughtForward ()
    {
        open (3);
        Probe probe = Probe.last;
        shown (Form.class);
        home ();

        Form later = new Form ("later");
        // While entry 3 is in the back, the change is only kept; the list stays until the entry is
        // opened again.
        f.getDisplay (probe).setCurrent (later);
        sleep (300);
        assertTrue (display ().getCurrent () instanceof List);
        open (3);
        assertSame (later, shown (Form.class));
        // Restores Probe's own form, so later tests that open entry 3 see a Form.
        f.getDisplay (probe).setCurrent (probe.form);
    }

    @Test
    public void missingClassShowsErrorAndLauncherStaysUsable ()
    {
        // Entry 2's class cannot be loaded: an alert names ClassNotFoundException and the entry is
        // idle again, so it can be retried.
        open (2);
        Alert alert = (Alert) shown (Alert.class);

        assertTrue (alert.getString (), alert.getString ().indexOf ("ClassNotFoundException") > 0);
        assertEquals ("idle again", 0, g.states () [2]);
        g.$bc.$j ();
        shown (List.class);
        open (2);
        shown (Alert.class);
        g.$bc.$j ();
        shown (List.class);
        open (0);
        shown (Demo.Screen.class);
    }
}
