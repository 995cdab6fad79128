package a;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Hosted test application (test data, listed in the tests' MIDLETS as entry 3, type 2): records
 * the life cycle calls that the launcher makes.
 */
public class Probe extends r implements CommandListener
{
    static final StringBuffer log = new StringBuffer ();
    static Probe last;

    final Form form = new Form ("Probe");

    public Probe ()
    {
        last = this;
        form.setCommandListener (this);
    }

    protected void startApp ()
    {
        log.append ("start ");
        f.getDisplay (this).setCurrent (form);
    }

    protected void pauseApp ()
    {
        log.append ("pause ");
    }

    protected void destroyApp (boolean unconditional)
    {
        log.append ("destroy ");
    }

    public void commandAction (Command c, Displayable d)
    {
        g.$a (this, c, d);
    }
}
