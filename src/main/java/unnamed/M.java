package unnamed;

import javax.microedition.midlet.MIDlet;

import a.g;

/**
 * The MIDlet the phone starts. It hands its life cycle on to the launcher.
 */
public class M extends MIDlet
{
    private final g launcher = new g (this);

    protected void startApp ()
    {
        launcher.startApp ();
    }

    protected void pauseApp ()
    {
        launcher.pauseApp ();
    }

    protected void destroyApp (boolean unconditional)
    {
        launcher.destroyApp (unconditional);
    }
}
