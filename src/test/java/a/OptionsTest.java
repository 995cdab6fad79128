/*
 * Checks the options form against the stored options. The form fields are, in order: key text,
 * delay text, mode choice, three-flag choice and extra choice. The tests cover saving, reloading
 * on a new start, an empty field, the Detect key reader and the effect of a saved hot key and
 * delay on that entry's key filter.
 */
package a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

import example.Demo;

public class OptionsTest extends Phone
{
    @Before
    public void atList ()
    {
        home ();
    }

    private static Form options (int index)
    {
        // Selects the entry first, so Options opens that entry's form.
        list ().setSelectedIndex (index, true);
        choose ("Options");
        return (Form) shown (Form.class);
    }

    private static String field (Form form, int item)
    {
        return ((TextField) form.get (item)).getString ();
    }

    /** Sets key, delay, mode 2, flags 1 and 3 and the extra choice, and saves. */
    private static void save (int index, String key, String delay)
    {
        Form form = options (index);

        ((TextField) form.get (0)).setString (key);
        ((TextField) form.get (1)).setString (delay);
        ((ChoiceGroup) form.get (2)).setSelectedIndex (2, true);
        ((ChoiceGroup) form.get (3)).setSelectedFlags (new boolean [] {true, false, true});
        ((ChoiceGroup) form.get (4)).setSelectedIndex (0, true);
        // Save writes the entry's options and returns to the list.
        choose ("Save");
        shown (List.class);
    }

    @Test
    public void savedOptionsShowAndSurviveNewStart ()
    {
        save (1, "35", "300");

        Form form = options (1);
        boolean [] flags = new boolean [3];

        assertEquals ("35", field (form, 0));
        assertEquals ("300", field (form, 1));
        assertEquals (2, ((ChoiceGroup) form.get (2)).getSelectedIndex ());
        ((ChoiceGroup) form.get (3)).getSelectedFlags (flags);
        assertArrayEquals (new boolean [] {true, false, true}, flags);
        assertTrue (((ChoiceGroup) form.get (4)).isSelected (0));
        choose ("Cancel");
        shown (List.class);
        // Entry 0 keeps the default key 42, so saving is per entry.
        assertEquals ("42", field (options (0), 0));
        choose ("Cancel");

        // A new launcher's startApp reads the options back from the record store; entry 0 keeps
        // the defaults 42 and 800.
        new g (g.midlet).startApp ();
        assertEquals (35, g.entryOptions [1].key);
        assertEquals (300, g.entryOptions [1].delay);
        assertEquals (2, g.entryOptions [1].mode);
        assertTrue (g.entryOptions [1].extra && g.entryOptions [1].flags [2]);
        assertEquals (42, g.entryOptions [0].key);
        assertEquals (800, g.entryOptions [0].delay);
    }

    @Test
    public void emptyFieldKeepsItsValueAndTheRestIsSaved ()
    {
        int key = g.entryOptions [1].key;

        // The empty key text leaves the stored key unchanged while the delay 250 is saved.
        save (1, "", "250");
        assertEquals (key, g.entryOptions [1].key);
        assertEquals (250, g.entryOptions [1].delay);
    }

    @Test
    public void detectPutsKeyInFieldAndCancelKeepsStored ()
    {
        options (0);
        choose ("Detect");
        shown (KeyCodeReader.class);
        // KeyCodeReader puts '7', code 55, into the key field only; Cancel keeps the stored 42.
        display ().keyPressed ('7');
        assertEquals ("55", field ((Form) shown (Form.class), 0));
        choose ("Cancel");
        shown (List.class);
        assertEquals (42, g.entryOptions [0].key);
        assertEquals ("42", field (options (0), 0));
        choose ("Cancel");
    }

    @Test
    public void savedHotKeyAndDelayDriveThatEntrysFilter ()
    {
        save (1, "35", "300");
        open (0);
        Demo.Screen first = (Demo.Screen) shown (Demo.Screen.class);
        home ();
        open (1);
        Demo.Screen second = (Demo.Screen) shown (Demo.Screen.class);
        home ();

        open (0);
        shown (Demo.Screen.class);
        first.events.setLength (0);
        // For entry 0 the hot key is still 42, so '#' (35) passes at once.
        display ().keyPressed ('#');
        sleep (200);
        assertEquals ("+35 ", first.events.toString ());
        display ().keyReleased ('#');

        home ();
        open (1);
        shown (Demo.Screen.class);
        second.events.setLength (0);
        // For entry 1 the hot key is 35: '*' passes through as press and release, and holding '#'
        // for its 300 ms delay shows the list.
        tap ('*');
        display ().keyPressed ('#');
        shown (List.class);
        display ().keyReleased ('#');
        assertEquals ("+42 -42 ", second.events.toString ());
    }
}
