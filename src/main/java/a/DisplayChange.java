package a;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

/**
 * Stores the target of one deferred display change. type 0 is a displayable, 1 is an alert
 * followed by a displayable, and 2 is an item. apply shows it through the matching f.show
 * overload.
 */
class DisplayChange
{
    Displayable displayable;
    Alert alert;
    Item item;

    int type;
    final f owner;

    DisplayChange (f owner, Displayable displayable)
    {
        super ();
        this.owner = owner;
        this.displayable = displayable;
    }

    DisplayChange (f owner, Alert alert, Displayable displayable)
    {
        super ();
        this.owner = owner;
        this.alert = alert;
        this.displayable = displayable;
        type = 1;
    }

    DisplayChange (f owner, Item item)
    {
        super ();
        this.owner = owner;
        this.item = item;
        type = 2;
    }

    void apply ()
    {
        switch (type)
        {
            default:
                break;

            case 0:
                f.show (owner, displayable);
                break;

            case 1:
                f.show (owner, alert, displayable);
                break;

            case 2:
                f.show (owner, item);
                break;
        }
    }
}
