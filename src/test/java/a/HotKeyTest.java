/*
 * Checks the key filter on a running Demo entry with the default options, hot key 42 ('*') and an
 * 800 ms hold.
 */
package a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;

import example.Demo;

public class HotKeyTest extends Phone
{
    private Demo.Screen screen;

    @Before
    public void openEntry ()
    {
        home ();
        open (0);
        screen = (Demo.Screen) shown (Demo.Screen.class);
        // Clears the log, so each test sees only its own key events.
        screen.events.setLength (0);
    }

    @Test
    public void otherKeyPassesAtOnce ()
    {
        // Key code 49 is not the hot key, so the press, repeat and release each reach the canvas
        // as they happen.
        display ().keyPressed ('1');
        display ().keyRepeated ('1');
        sleep (200);
        assertEquals ("+49 *49 ", screen.events.toString ());
        display ().keyReleased ('1');
        sleep (200);
        assertEquals ("+49 *49 -49 ", screen.events.toString ());
    }

    @Test
    public void shortHotKeyPressReachesCanvasOnRelease ()
    {
        // The hot key's press and repeat are held back; a release before the delay delivers one
        // press and one release.
        display ().keyPressed ('*');
        display ().keyRepeated ('*');
        sleep (200);
        assertEquals ("", screen.events.toString ());
        display ().keyReleased ('*');
        sleep (200);
        assertEquals ("+42 -42 ", screen.events.toString ());
        assertSame (screen, display ().getCurrent ());
    }

    @Test
    public void holdingHotKeyShowsListWithEntryRunning ()
    {
        // Held past the delay, the hot key shows the list while the entry keeps running, and the
        // later release reaches nothing.
        display ().keyPressed ('*');
        shown (List.class);
        assertEquals (-1, g.front);
        display ().keyReleased ('*');
        sleep (200);
        assertEquals ("", screen.events.toString ());
        assertEquals (1, g.states () [0]);

        open (0);
        assertSame (screen, shown (Demo.Screen.class));
    }
}
