/*
 * Checks the launcher list: its entries, title and commands, the About screen's key handling, and
 * Hide.
 */
package a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

import com.motorola.multimedia.Lighting;

public class LauncherTest extends Phone
{
    @Test
    public void listShowsEntriesAndCommands ()
    {
        List list = (List) shown (List.class);

        // Four entries, the first labelled "Keys 1", under the title "Applications".
        assertEquals (4, list.size ());
        assertEquals ("Keys 1", list.getString (0));
        assertEquals ("Applications", list.getTitle ());

        String [] labels = {"Open", "Kill", "Options", "Hide", "About", "Exit"};

        for (int i = 0; i < labels.length; ++i)
        {
            // command fails the test if any of the six labels is missing from the list's menu.
            command (labels [i]);
        }
    }

    @Test
    public void aboutKeysSwitchLightAndReturn ()
    {
        choose ("About");
        assertTrue (shown (l.class) instanceof l);

        // Each '*' toggles the light, first off and then on again; the waits let the change
        // settle.
        tap ('*');
        sleep (300);
        assertFalse ("light off", Lighting.on);
        tap ('*');
        sleep (300);
        assertTrue ("light on again", Lighting.on);
        tap ('*');
        // The light was left off by the third '*'; '#' keeps the About screen.
        tap ('#');
        sleep (300);
        assertTrue ("# keeps the About screen", display ().getCurrent () instanceof l);

        // Any other key returns to the list and turns the light back on.
        tap ('1');
        shown (List.class);
        sleep (300);
        assertTrue ("leaving the screen turns the light on", Lighting.on);
        assertEquals (-1, g.front);
    }

    @Test
    public void hideKeepsLauncherRunning ()
    {
        Object list = shown (List.class);

        // Hide leaves the same list current and the launcher still answers commands.
        choose ("Hide");
        sleep (300);
        assertSame (list, display ().getCurrent ());
        choose ("About");
        shown (l.class);
        tap ('0');
        shown (List.class);
    }
}
