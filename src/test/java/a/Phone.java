package a;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the launcher in MicroEmulator, in this test's JVM (one JVM a test class), and acts on it
 * as a user would: through the commands and keys of the screen shown.
 */
public abstract class Phone
{
    @BeforeClass
    public static void start ()
    {
        Headless.main (new String [] {"--appclassloader", "system", "unnamed.M"});
        shown (List.class);
    }

    static DisplayAccess display ()
    {
        return MIDletBridge.getMIDletAccess ().getDisplayAccess ();
    }

    static List list ()
    {
        return g.list (g.$bc);
    }

    /** Waits until a screen of this type shows, and returns it. */
    static Displayable shown (Class type)
    {
        for (int i = 0; i < 100; ++i)
        {
            Displayable current = display ().getCurrent ();

            if (type.isInstance (current))
            {
                return current;
            }
            sleep (50);
        }
        fail ("no " + type.getName () + " shown, but " + display ().getCurrent ());
        return null;
    }

    /** A command of the menu that the screen shown offers, its focused item's included. */
    static Command command (String label)
    {
        Displayable current = display ().getCurrent ();
        Vector commands;

        try
        {
            Method menu = Displayable.class.getDeclaredMethod ("getCommands");
            menu.setAccessible (true);
            commands = (Vector) menu.invoke (current);
        }
        catch (Exception e)
        {
            throw new RuntimeException (e);
        }
        for (int i = 0; i < commands.size (); ++i)
        {
            Command command = (Command) commands.elementAt (i);

            if (command.getLabel ().equals (label))
            {
                return command;
            }
        }
        fail ("no command " + label + " on " + current);
        return null;
    }

    /** Picks a command from the menu of the screen shown. */
    static void choose (String label)
    {
        display ().commandAction (command (label), display ().getCurrent ());
    }

    /** Returns to the launcher list, as the hot key does. */
    static void home ()
    {
        g.$bc.$j ();
        shown (List.class);
    }

    static void open (int index)
    {
        list ().setSelectedIndex (index, true);
        choose ("Open");
    }

    static void tap (int keyCode)
    {
        display ().keyPressed (keyCode);
        display ().keyReleased (keyCode);
    }

    /** Waits for the stop of an entry to complete (state idle again). */
    static void idle (int index)
    {
        for (int i = 0; i < 80 && g.states () [index] != 0; ++i)
        {
            sleep (50);
        }
        assertTrue ("entry " + index + " is idle again", g.states () [index] == 0);
    }

    static void sleep (int ms)
    {
        try
        {
            Thread.sleep (ms);
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException (e);
        }
    }
}
