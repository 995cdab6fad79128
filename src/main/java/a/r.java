package a;

import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Base of a hosted application's MIDlet. g sets g.front to the entry's index before it creates
 * the instance, so each instance keeps its own index. The MIDlet calls land on the launcher.
 */
public abstract class r
{
    final int index;

    protected r ()
    {
        super ();
        index = g.front;
    }

    protected abstract void startApp ()
            throws MIDletStateChangeException;

    protected abstract void pauseApp ();

    protected abstract void destroyApp (boolean unconditional)
            throws MIDletStateChangeException;

    public final void notifyDestroyed ()
    {
        g.$bc.$g (index);
    }

    public final void notifyPaused ()
    {
        g.$bc.$l (index);
    }

    public final void resumeRequest ()
    {
        g.$bc.$m (index);
    }

    public final String getAppProperty (String key)
    {
        return g.midlet.getAppProperty (key);
    }
}
