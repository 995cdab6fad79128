package a;

import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.List;

/**
 * Completes the stop of one entry: calls and drops its listeners, makes it idle again and shows
 * the stopped icon.
 */
final class StopTask extends TimerTask
{
    private final int index;

    StopTask (int index)
    {
        super ();
        this.index = index;
    }

    public void run ()
    {
        Vector listeners = g.listeners () [index];

        g.listeners () [index] = null;

        for (int i = 0; listeners != null && i < listeners.size (); ++i)
        {
            ((m) listeners.elementAt (i)).stopped ();
        }

        g.states () [index] = g.STATE_IDLE;

        List list = g.list (g.$bc);

        list.set (index, list.getString (index), g.iconFor (index, g.ICON_STOPPED));
    }
}
