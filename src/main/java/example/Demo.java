/*
 * Example hosted application that logs the key events the launcher's filter lets through and
 * offers an Exit command. The canvas hands each raw key event to the g.$a, g.$b or g.$c filter.
 * The filter calls back $c for a press, $e for a repeat and $d for a release, possibly later, and
 * each callback appends one event and repaints. Commands go to g.$a first, so the launcher's List
 * command is handled there.
 */
package example;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import a.f;
import a.g;
import a.k;
import a.r;

/**
 * Example hosted application: a canvas that shows the keys it gets through the launcher's key
 * filter, and an Exit command.
 */
public class Demo extends r
{
    /**
     * Created once per Demo instance, so a restarted entry gets a new screen and a re-opened one
     * gets this same screen back.
     */
    private final Screen screen = new Screen ();

    protected void startApp ()
    {
        f.getDisplay (this).setCurrent (screen);
    }

    protected void pauseApp ()
    {
    }

    protected void destroyApp (boolean unconditional)
    {
    }

    public class Screen extends Canvas implements k, CommandListener
    {
        private final Command exitCommand = new Command ("Exit", Command.EXIT, 1);

        /** The key events received, oldest first: "+" press, "*" repeat, "-" release. */
        public final StringBuffer events = new StringBuffer ();

        Screen ()
        {
            super ();
            addCommand (exitCommand);
            setCommandListener (this);
        }

        protected void paint (Graphics graphics)
        {
            String last = events.toString ();

            graphics.setColor (0x00ffffff);
            graphics.fillRect (0, 0, getWidth (), getHeight ());
            graphics.setColor (0x00000000);
            graphics.drawString ("Keys", 2, 2, Graphics.LEFT | Graphics.TOP);
            // Shows only the last 24 characters of the log; Math.max keeps the start at 0 while
            // the log is shorter.
            graphics.drawString (last.substring (Math.max (0, last.length () - 24)), 2, 20, Graphics.LEFT | Graphics.TOP);
        }

        protected void keyPressed (int keyCode)
        {
            // The filter holds a press of the entry's hot key back until release, or drops it when
            // the hold returns to the list.
            g.$a (this, keyCode);
        }

        protected void keyRepeated (int keyCode)
        {
            g.$b (this, keyCode);
        }

        protected void keyReleased (int keyCode)
        {
            g.$c (this, keyCode);
        }

        public void $c (int keyCode)
        {
            key ("+", keyCode);
        }

        public void $d (int keyCode)
        {
            key ("-", keyCode);
        }

        public void $e (int keyCode)
        {
            key ("*", keyCode);
        }

        private void key (String event, int keyCode)
        {
            events.append (event).append (keyCode).append (' ');
            repaint ();
        }

        public void commandAction (Command c, Displayable d)
        {
            // g.$a returns true when it has taken the command, such as the List command.
            // notifyDestroyed here is the enclosing Demo's, which tells the launcher that this
            // entry ends.
            if (!g.$a (this, c, d) && c == exitCommand)
            {
                notifyDestroyed ();
            }
        }
    }
}
