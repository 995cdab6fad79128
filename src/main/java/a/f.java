package a;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

/**
 * The Display of one hosted entry. Each change is kept as a DisplayChange and applied at once
 * while the entry is in front (g.front is its index), else when restore brings the entry forward.
 * Every screen shown offers $r, which g.$a (Object, Command, Displayable) turns into a return to
 * the list.
 */
public class f
{
    public static final Command $r = new Command ("List", Command.SCREEN, 99);

    private static Display display;
    private static f [] entries;

    private final int index;
    private DisplayChange last;

    private f (int index)
    {
        super ();
        this.index = index;
    }

    static void setDisplay (Display launcherDisplay)
    {
        display = launcherDisplay;
    }

    static void create (int count)
    {
        entries = new f [count];

        for (int i = 0; i < count; ++i)
        {
            entries [i] = new f (i);
        }
    }

    static f entry (int index)
    {
        return entries [index];
    }

    /**
     * A stopping entry gets a fresh f, so its old screen is forgotten.
     */
    static void reset (int index)
    {
        entries [index] = new f (index);
    }

    void restore ()
    {
        if (last != null)
        {
            last.apply ();
        }
    }

    public static f getDisplay (r midlet)
    {
        return entries [midlet.index];
    }

    public void setCurrent (Displayable displayable)
    {
        change (new DisplayChange (this, displayable));
    }

    public void setCurrent (Alert alert, Displayable displayable)
    {
        change (new DisplayChange (this, alert, displayable));
    }

    public void setCurrentItem (Item item)
    {
        change (new DisplayChange (this, item));
    }

    private void change (DisplayChange next)
    {
        last = next;

        if (g.front == index)
        {
            next.apply ();
        }
    }

    static void show (f owner, Displayable displayable)
    {
        if (displayable != null)
        {
            displayable.addCommand ($r);
        }
        display.setCurrent (displayable);
    }

    /**
     * Once the alert has shown, bringing the entry forward again shows only the displayable.
     */
    static void show (f owner, Alert alert, Displayable displayable)
    {
        displayable.addCommand ($r);
        display.setCurrent (alert, displayable);
        owner.last = new DisplayChange (owner, displayable);
    }

    static void show (f owner, Item item)
    {
        display.setCurrentItem (item);
    }
}
