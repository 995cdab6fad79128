/*
 * Loads entry classes by name and runs them inside one MIDlet. startApp reads the entry table and
 * saved options, then builds the launcher list and the options form, whose commands come back
 * through commandAction. open creates an entry as an r and starts it, while stop, pause and the
 * $g, $l and $m calls move entries between states and update their list icons. The key filters $a,
 * $b and $c share the timer lock and pendingTask to hold back one configured key. Resource, record
 * store and per-entry light helpers find the caller's entry with $d.
 */
package a;

import com.motorola.multimedia.Lighting;
import com.nokia.mid.ui.DeviceControl;
import com.samsung.util.LCDLight;
import com.siemens.mp.game.Light;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import mmpp.media.BackLight;

import unnamed.M;

/**
 * Hosts several applications listed in /META-INF/MIDLETS inside one MIDlet. Per entry it keeps a
 * state, icons, listeners and an options record, indexed by list position. front holds the index
 * of the entry in front, or -1 while the launcher list is shown.
 */
public final class g implements CommandListener, ItemCommandListener
{
    final static int STATE_IDLE = 0;
    private final static int STATE_RUNNING = 1;
    /**
     * Command priorities: in MIDP a lower value marks a more important command, so open, save,
     * cancel and detect rank first in their menus and exit and options rank last.
     */
    private final static int PRIORITY_1 = 1;
    private final static int PRIORITY_2 = 2;
    private final static int PRIORITY_3 = 3;
    private final static int PRIORITY_4 = 4;
    private final static int PRIORITY_5 = 5;
    /**
     * Slot numbers into each row of icons and into stateIcons. Slot 0 of a row is the entry's own
     * image, and slots 1 to 4 are that image with the matching overlay, built on demand by icon.
     */
    private final static int ICON_DEFAULT = 0;
    private final static int ICON_LOCKED = 1;
    private final static int ICON_RUNNING = 2;
    private final static int ICON_PAUSED = 3;
    final static int ICON_STOPPED = 4;
    public static String version;
    /**
     * Filled from the strings resource in index order. Entries 0 to 22 become titles, labels and
     * command names in the constructor, and 23 and 24 are the error texts used by open. Any entry
     * that is not read stays null.
     */
    private String [] strings = new String [25];
    static M midlet;
    boolean started;
    public Display display;

    /**
     * The one launcher instance, set by the constructor. Static helpers reach the list, the
     * display and $d through it, so none of them work before a g has been built.
     */
    public static g $bc;

    /**
     * Static so that j, p and the static helpers can compare a caller's index with it without
     * needing an instance.
     */
    static int front;

    private static Timer destroyTimer = new Timer ();

    /**
     * One options object per entry, at the same index as the list. After open, frontOptions points
     * at the same object as entryOptions[front], so the key filters read values that saveOptions
     * changes in place.
     */
    static Options entryOptions[];
    static Options frontOptions;

    private OptionsStore options; // options storage

    /**
     * Number of entries, taken from the first byte of /META-INF/MIDLETS. It stays 0 if that
     * resource is missing, and then destroyApp and the option loops in startApp do nothing.
     */
    private static int count;
    private static Image defaultIcon;
    /**
     * Indexed [entry][slot]. initialize fills slot 0, and icon fills each other slot the first
     * time it is asked for.
     */
    private static Image icons [][];
    /**
     * Overlay images by slot. The static block loads slots 1 to 4 only, so slot 0 stays null.
     */
    private static Image stateIcons[] = new Image [5];
    public static Image $bm;
    /**
     * Package prefix per entry, tried by $a(String, int, int) when a class name is not found as
     * given.
     */
    private static String classPrefixes[];
    private static String classNames[];
    // 0 idle, 1 running, 2 stopping, 3 starting
    private static int states[];
    /**
     * Live instance per entry. open sets it, and stop or a failed open clears it to null.
     */
    private static r midlets[];
    /**
     * The (type, instance) byte pair read for each entry. $d finds an entry's index by matching
     * both values.
     */
    private static int ids[][];
    /**
     * Listener lists per entry, each created on the first successful $a(int, m) for that entry.
     */
    private static Vector listeners[];

    private KeyCodeReader keyCodeReader;
    private List list;
    private Command openCommand;
    private Command killCommand;
    private Command hideCommand;
    private Command aboutCommand;
    private Command exitCommand;
    private Command optionsCommand;
    private Command saveCommand;
    private Command cancelCommand;

    private Form optionsForm;
    private ChoiceGroup extraChoice;
    private ChoiceGroup modeChoice;
    private ChoiceGroup flagsChoice;
    private TextField keyField;
    private TextField delayField;
    private Command detectCommand;

    static
    {
        // Shared fallback overlay: an immutable copy of a new 8 by 8 mutable image, used for every
        // state icon that fails to load.
        Image blank = Image.createImage(Image.createImage(8, 8));

        // Each image is loaded in its own try, so one missing file only swaps that image for a
        // blank and does not stop the rest of class initialization.
        try
        {
            defaultIcon = Image.createImage("/m/df.png");
        }
        catch (IOException e)
        {
            defaultIcon = Image.createImage(Image.createImage(16, 16));
        }
        try
        {
            stateIcons[ICON_PAUSED] = Image.createImage("/m/ps.png");
        }
        catch (IOException e)
        {
            stateIcons[ICON_PAUSED] = blank;
        }
        try
        {
            stateIcons[ICON_RUNNING] = Image.createImage("/m/rn.png");
        }
        catch (IOException e)
        {
            stateIcons[ICON_RUNNING] = blank;
        }
        try
        {
            stateIcons[ICON_LOCKED] = Image.createImage("/m/lc.png");
        }
        catch (IOException e)
        {
            stateIcons[ICON_LOCKED] = blank;
        }
        try
        {
            stateIcons[ICON_STOPPED] = Image.createImage("/m/st.png");
        }
        catch (IOException e)
        {
            stateIcons[ICON_STOPPED] = blank;
        }

        try
        {
            // $bm stays null when this image is missing.
            $bm = Image.createImage("/m/multime.png");
        }
        catch (IOException e)
        {
        }
    }

    public g (M midlet)
    {
        // Looks the bundle up under its absolute name first and falls back to the relative name.
        InputStream in = getClass ().getResourceAsStream ("/strings");

        if (in == null)
        {
            in = getClass ().getResourceAsStream ("strings");
        }

        if (in != null)
        {
            DataInputStream din = new DataInputStream (in);

            try
            {
                // Reads exactly strings.length UTF values in order. An early end of data or any
                // other error ends the loop and is ignored, which leaves the rest null. The stream
                // is closed either way.
                for (int i = 0; i < strings.length; ++i)
                {
                    strings [i] = din.readUTF ();
                }
            }
            catch (Throwable ignore)
            {
            }
            finally
            {
                try
                {
                    in.close ();
                }
                catch (IOException ignore)
                {
                }
            }
        }
        else
        {
            System.out.println ("failed to load resource bundle");
        }

        keyCodeReader = new KeyCodeReader ();
        list = new List (strings [0], List.IMPLICIT);
        openCommand = new Command (strings [1], Command.OK, PRIORITY_1);
        killCommand = new Command (strings [2], Command.EXIT, PRIORITY_2);
        hideCommand = new Command (strings [3], Command.BACK, PRIORITY_4);
        aboutCommand = new Command (strings [4], Command.SCREEN, PRIORITY_5);
        exitCommand = new Command (strings [5], Command.SCREEN, 6);
        optionsCommand = new Command (strings [6], Command.SCREEN, 7);
        saveCommand = new Command (strings [7], Command.OK, PRIORITY_1);
        cancelCommand = new Command (strings [8], Command.CANCEL, PRIORITY_1);
        optionsForm = new Form (strings [22]);
        extraChoice = new ChoiceGroup (strings [9], ChoiceGroup.MULTIPLE, new String [] {strings [10]}, null);
        modeChoice = new ChoiceGroup (strings [11], ChoiceGroup.EXCLUSIVE, new String [] {strings [12], strings [13], strings [14]}, null);
        flagsChoice = new ChoiceGroup (strings [15], ChoiceGroup.MULTIPLE, new String [] {strings [16], strings [17], strings [18]}, null);
        // Holds at most 4 digits. saveOptions stores this value as the key, which the key filters
        // compare with incoming key values.
        keyField = new TextField (strings [19], "42", 4, TextField.NUMERIC);
        // Saved as the delay in milliseconds passed to timer.schedule in $a(k, int).
        delayField = new TextField (strings [20], "800", 4, TextField.NUMERIC);
        detectCommand = new Command (strings [21], Command.OK, PRIORITY_1);

        // Publishes the MIDlet and this instance in static fields before startApp, which needs
        // midlet to get the display.
        g.midlet = midlet;
        $bc = this;
        // l.paint draws this value on the about screen.
        version = midlet.getAppProperty ("MIDlet-Version");
    }

    /**
     * The first call builds everything once, guarded by started. Every call, first or later, ends
     * in $j, which brings the launcher list back to the front.
     */
    public void startApp ()
    {
        if (!started)
        {
            started = true;

            display = Display.getDisplay (midlet);
            f.setDisplay (display);

            initialize ();

            options = new OptionsStore (100);
            // Entry options are persisted by position: slot i of this store belongs to entry i.
            options.open ("multime_options");

            // Loads stored options for each entry that already has a slot. Stored slots beyond
            // count are left unread.
            for (int i = 0; i < count && i < options.size (); ++i)
            {
                options.read (i, entryOptions [i]);
            }

            // Covers indices beyond the stored slots, so each index of entryOptions is passed to
            // options exactly once. This runs zero times when options already has count entries.
            for (int i = options.size (); i < count; ++i)
            {
                options.add (entryOptions [i]);
            }

            list.setCommandListener (this);
            list.addCommand (hideCommand);
            list.addCommand (exitCommand);

            // Entry commands are added only when the list has entries, so open, kill and options
            // are never offered with no selection, where getSelectedIndex would return -1.
            if (list.size () > 0)
            {
                list.addCommand (openCommand);
                list.setSelectCommand (openCommand);
                list.addCommand (killCommand);
                list.addCommand (optionsCommand);
            }

            list.addCommand (aboutCommand);

            // build optionsForm
            optionsForm.setCommandListener (this);
            optionsForm.append (keyField);
            optionsForm.append (delayField);
            optionsForm.append (modeChoice);
            optionsForm.append (flagsChoice);
            // Detect is an item command on the key field, so it reaches commandAction(Command,
            // Item) rather than the screen listener.
            keyField.addCommand (detectCommand);
            keyField.setItemCommandListener (this);
            optionsForm.append (extraChoice);
            optionsForm.addCommand (saveCommand);
            optionsForm.addCommand (cancelCommand);
        }

        $j ();
    }

    /**
     * Reads the entry table: one count byte, then for each entry a type byte, an instance byte and
     * four UTF strings for the list name, icon path, class name and class prefix. List rows are
     * appended in the same order, so an entry's list position is its index in every per-entry
     * array.
     */
    private void initialize ()
    {
        InputStream in = getClass ().getResourceAsStream ("/META-INF/MIDLETS");

        DataInputStream din = new DataInputStream (in);

        if (in != null)
        {
            try
            {
                count = din.readByte ();
                f.create (count);

                classNames = new String [count];
                midlets = new r [count];
                states = new int [count];
                icons = new Image [count][5];
                entryOptions = new Options [count];
                classPrefixes = new String [count];
                ids = new int [count][2];
                listeners = new Vector [count];

                // Every options slot is created before any entry is read, so a table that ends
                // early still leaves entryOptions fully filled for startApp.
                for (int i = 0; i < count; ++i)
                {
                    entryOptions [i] = new Options ();
                }

                for (int i = 0; i < count; ++i)
                {
                    byte cls = din.readByte ();
                    byte inst  = din.readByte ();
                    String name = din.readUTF ();
                    String icon = din.readUTF ();
                    String clsName = din.readUTF ();
                    String clsPrefix = din.readUTF ();
                    Image img;

                    try
                    {
                        // A missing or unreadable icon falls back to defaultIcon, and the entry is
                        // still listed.
                        img = Image.createImage (icon);
                    }
                    catch (Throwable ignore)
                    {
                        img = defaultIcon;
                    }

                    ids [i][0] = cls;
                    ids [i][1] = inst;
                    classNames [i] = clsName;
                    classPrefixes [i] = clsPrefix;
                    icons [i][ICON_DEFAULT] = img;

                    list.append (name, img);
                }

                // An IOException, for example from a table with fewer rows than count, skips this
                // close and leaves the later rows out of the list, while the arrays keep their
                // full size.
                din.close ();
            }
            catch (IOException ignore)
            {
            }
        }
    }

    /**
     * Stops each entry with the same unconditional flag. stop passes over entries that are idle or
     * have no instance.
     */
    public void destroyApp (boolean unconditional)
    {
        for (int i = 0; i < count; ++i)
        {
            stop (i, unconditional);
        }
    }

    public void pauseApp ()
    {
        $j ();
    }

    /**
     * Writes the form back into the options of the entry selected in the list, which is the one
     * showOptions loaded. It then stores that record and returns to the list.
     */
    private void saveOptions ()
    {
        int i = list.getSelectedIndex ();

        entryOptions [i].key = number (keyField, entryOptions [i].key);
        entryOptions [i].delay = number (delayField, entryOptions [i].delay);
        // getSelectedFlags writes into the existing flags array in place, so that array needs room
        // for all three flag choices.
        flagsChoice.getSelectedFlags (entryOptions [i].flags);
        entryOptions [i].mode = modeChoice.getSelectedIndex ();
        // extra holds only the state of the single checkbox at index 0.
        entryOptions [i].extra = extraChoice.isSelected (0);

        options.write (i, entryOptions [i]);
        $j ();
    }

    /**
     * The field's number, or the previous value when the field is empty or holds only a sign.
     */
    private static int number (TextField field, int previous)
    {
        try
        {
            return Integer.parseInt (field.getString ());
        }
        catch (NumberFormatException e)
        {
            return previous;
        }
    }

    /**
     * Copies the selected entry's options into the form fields before showing it, so cancel leaves
     * the stored options untouched.
     */
    private void showOptions ()
    {
        int i = list.getSelectedIndex ();

        keyField.setString ("" + entryOptions [i].key);
        delayField.setString ("" + entryOptions [i].delay);
        modeChoice.setSelectedIndex (entryOptions [i].mode, true);
        flagsChoice.setSelectedFlags (entryOptions [i].flags);
        extraChoice.setSelectedIndex (0, entryOptions [i].extra);

        display.setCurrent (optionsForm);
    }

    /**
     * Returns the cached icon for an entry and slot, composing it on first use. It creates a
     * mutable image the size of the entry's base icon, draws the base at the top left and the
     * state overlay at the bottom right, then caches an immutable copy. Slot 0 is already stored,
     * so it is returned as is. Example: a 16 by 16 base with an 8 by 8 overlay puts the overlay
     * over pixels 8 to 15 in both directions.
     */
    private static Image icon (int index, int state)
    {
        if (icons [index][state] == null)
        {
            Image base = icons [index][ICON_DEFAULT];
            Image image;

            try
            {
                image = Image.createImage (base.getWidth (), base.getHeight ());
            }
            catch (RuntimeException e)
            {
                image = Image.createImage (defaultIcon.getWidth (), defaultIcon.getHeight ());
            }

            image.getGraphics ().drawImage (base, 0, 0, Graphics.LEFT | Graphics.TOP);
            // Anchoring BOTTOM|RIGHT at the image's width and height puts the overlay's lower
            // right corner on the image's lower right corner.
            image.getGraphics ().drawImage (stateIcons [state], image.getWidth (), image.getHeight (), Graphics.BOTTOM | Graphics.RIGHT);
            icons [index][state] = Image.createImage (image);
        }

        return icons [index][state];
    }

    /**
     * Returns to the launcher. Setting front to -1 marks that no listed entry is in front, and the
     * backlight is switched on.
     */
    public void $j ()
    {
        front = -1;
        display.setCurrent (list);
        $b (true);
    }

    void setFront (int index)
    {
        front = index;
    }

    /**
     * Starts an idle entry or brings a running one to the front. Entries in state 2 (stopping) or
     * state 3 (starting) are left alone.
     */
    void open (int index)
    {
        if (states [index] == STATE_IDLE)
        {
            try
            {
                // State 3 and the locked icon mark the entry as starting. stop and $a(int, m)
                // treat state 3 like running.
                states [index] = 3;
                list.set (index, list.getString (index), icon (index, ICON_LOCKED));

                // The list stops taking commands while the entry loads, so a second open or a kill
                // cannot run midway. The finally block restores the listener on every path.
                list.setCommandListener (null);

                Class cls = Class.forName (classNames [index]);

                // front and frontOptions are set before newInstance, so the instance's constructor
                // already sees its own index and options.
                front = index;
                frontOptions = entryOptions [front];
                midlets [index] = (r) cls.newInstance ();

                // If anything during construction moved the state away from 3, startApp is skipped
                // and the RuntimeException sends the entry through the failure path.
                if (states [index] == 3)
                {
                    midlets [index].startApp ();
                    states [index] = STATE_RUNNING;
                    list.set (index, list.getString (index), icon (index, ICON_RUNNING));
                }
                else
                {
                    throw new RuntimeException (strings [23]);
                }
            }
            catch (Throwable e)
            {
                // Any failure, including a missing class or one that is not an r, resets the entry
                // to idle with the stopped icon and clears its instance.
                e.printStackTrace ();

                Alert alert = new Alert ("Error", strings [24] + e, icon (index, ICON_DEFAULT), AlertType.ERROR);

                // $j runs before the alert is made current, so the list is the screen the alert
                // returns to. The FOREVER timeout keeps the alert up until the user dismisses it.
                $j ();
                alert.setTimeout (Alert.FOREVER);

                display.setCurrent (alert);

                e.printStackTrace ();

                states [index] = STATE_IDLE;
                list.set (index, list.getString (index), icon (index, ICON_STOPPED));
                midlets [index] = null;
            }
            finally
            {
                list.setCommandListener (this);
            }
        }
        else if (states [index] == STATE_RUNNING && front != index)
        {
            // A running entry that is not in front becomes front again, with frontOptions switched
            // so the key filters use its key and delay. f.entry(index).restore() is then called
            // for that index.
            front = index;
            frontOptions = entryOptions [index];
            f.entry (index).restore ();
            list.set (index, list.getString (index), icon (index, ICON_RUNNING));
        }
    }

    /**
     * Moves the entry to state 2 (stopping) and shows the locked icon. A StopTask runs for this
     * index 2000 ms later on destroyTimer. destroyApp is called only when unconditional is true.
     */
    private void stop (final int index, boolean unconditional)
    {
        // Only a starting or running entry with a live instance is stopped. Calling stop again on
        // the same entry does nothing, since its state is then 2.
        if ((states [index] == STATE_RUNNING || states [index] == 3) && midlets [index] != null)
        {
            states [index] = 2;

            if (unconditional)
            {
                try
                {
                    midlets [index].destroyApp (true);
                }
                catch (MIDletStateChangeException ignore)
                {
                }
            }

            f.reset (index);

            // The instance is dropped here while the state stays 2. open acts only on states 0 and
            // 1, so the entry cannot be opened again until another state is set.
            midlets [index] = null;

            list.set (index, list.getString (index), icon (index, ICON_LOCKED));
            destroyTimer.schedule (new StopTask (index), 2000);
        }
    }

    /**
     * Maps a (type, instance) pair to an entry index by linear search, returning the first match
     * or -1 when none matches. Example: with ids {{1,0},{1,1}}, $d(1, 1) returns 1.
     */
    public int $d (int type, int instance)
    {
        for (int i = 0; i < ids.length; ++i)
        {
            if (ids [i][0] == type && ids [i][1] == instance)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Calls pauseApp and shows the paused icon but leaves the state at running, so open can later
     * bring the entry back to the front.
     */
    private void pause (int index)
    {
        if (midlets [index] != null)
        {
            midlets [index].pauseApp ();
            list.set (index, list.getString (index), icon (index, ICON_PAUSED));
        }
    }

    public void $l (int index)
    {
        pause (index);
        $j ();
    }

    /**
     * Stops without calling the entry's destroyApp, since unconditional is false, then returns to
     * the list.
     */
    public void $g (int index)
    {
        stop (index, false);
        $j ();
    }

    /**
     * Opens the entry only while the launcher list is in front. While any entry is in front, the
     * call does nothing.
     */
    public void $m (int index)
    {
        if (front == -1)
        {
            open (index);
        }
    }

    /**
     * Puts a key code into the key field and shows the options form again. The saved options
     * change only when save is chosen.
     */
    public void $n (int value)
    {
        keyField.setString (Integer.toString (value));
        display.setCurrent (optionsForm);
    }

    /**
     * Registers a listener for an entry that is starting or running and reports whether it did.
     * The same listener can be added more than once.
     */
    public static boolean $a (int index, m listener)
    {
        if (states [index] == STATE_RUNNING || states [index] == 3)
        {
            if (listeners [index] == null)
            {
                listeners [index] = new Vector ();
            }

            listeners [index].addElement (listener);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Removes one occurrence of the listener, and does nothing if the entry never had listeners.
     */
    public static void $b (int index, m listener)
    {
        if (listeners [index] != null)
        {
            listeners [index].removeElement (listener);
        }
    }

    public void commandAction (Command cmd, Displayable d)
    {
        if (cmd == exitCommand)
        {
            // notifyDestroyed does not call destroyApp, so the entries are stopped here first.
            destroyApp (true);
            midlet.notifyDestroyed ();
        }
        else if (cmd == hideCommand)
        {
            // A null current screen asks the platform to move the MIDlet to the background, while
            // the entries keep their states.
            display.setCurrent (null);
        }
        else if (cmd == openCommand)
        {
            // run() executes Opener on the calling thread. No separate thread is started.
            new Thread (new Opener (this)).run ();
        }
        else if (cmd == killCommand)
        {
            // Kill passes unconditional as true, so the entry's destroyApp runs before the
            // instance is dropped.
            stop (list.getSelectedIndex (), true);
        }
        else if (cmd == aboutCommand)
        {
            // The about canvas is switched to its $cw mode before it is shown.
            aboutScreen.$o (l.$cw);
            display.setCurrent (aboutScreen);
        }
        else if (cmd == optionsCommand)
        {
            showOptions ();
        }
        else if (cmd == saveCommand)
        {
            saveOptions ();
        }
        else if (cmd == cancelCommand)
        {
            $j ();
        }
    }

    public void commandAction (Command cmd, Item item)
    {
        if (cmd == detectCommand)
        {
            // Detect opens the key code reader. Nothing in the form changes here.
            keyCodeReader.show ();
        }
    }

    /**
     * Switches the backlight on or off through each vendor's light API. A phone has only one
     * vendor's classes, so each call is guarded on its own.
     */
    public static void $b (boolean on)
    {
        try
        {
            DeviceControl.setLights (0, on ? 100 : 0);
        }
        catch (Throwable ignore)
        {
        }
        try
        {
            if (on)
            {
                Lighting.backlightOn ();
            }
            else
            {
                Lighting.backlightOff ();
            }
        }
        catch (Throwable ignore)
        {
        }
        try
        {
            if (on)
            {
                Light.setLightOn ();
            }
            else
            {
                Light.setLightOff ();
            }
        }
        catch (Throwable ignore)
        {
        }
        try
        {
            if (on)
            {
                LCDLight.on (100);
            }
            else
            {
                LCDLight.off ();
            }
        }
        catch (Throwable ignore)
        {
        }
        try
        {
            if (on)
            {
                BackLight.on (100);
            }
            else
            {
                BackLight.off ();
            }
        }
        catch (Throwable ignore)
        {
        }
    }

    /**
     * The key stored in the front entry's options is held back and not passed on. Instead,
     * a HoldTask is scheduled after that entry's delay, unless one is already pending. Every other
     * key goes straight to target.$c.
     */
    public static void $a (k target, int keyCode)
    {
        if (keyCode != frontOptions.key)
        {
            target.$c (keyCode);
        }
        else synchronized (timer)
            {
                // Example with key 42 and delay 800: a press of 42 schedules one HoldTask for 800
                // ms. Repeats of 42 through $b are then swallowed, and a release through $c before
                // the task runs cancels it and sends press and release together. Further presses
                // while the task is pending schedule nothing.
                if (pendingTask == null)
                {
                    pendingTask = new HoldTask ();
                    // The delay is read from entryOptions[front], which after open is the same
                    // object as frontOptions.
                    timer.schedule (pendingTask, entryOptions [front].delay);
                }
            }
    }

    /**
     * The held-back key is passed on only while no HoldTask is pending. Other keys go to target.$e.
     */
    public static void $b (k target, int keyCode)
    {
        if (keyCode != frontOptions.key)
        {
            target.$e (keyCode);
        }
        else synchronized (timer)
            {
                if (pendingTask == null)
                {
                    target.$e (keyCode);
                }
            }
    }

    /**
     * For the held-back key this acts only if a HoldTask is still pending. It cancels the task and
     * sends both $c and $d in order. The lock on timer keeps this exclusive with the scheduling in
     * $a(k, int).
     */
    public static void $c (k target, int keyCode)
    {
        if (keyCode != frontOptions.key)
        {
            target.$d (keyCode);
        }
        else synchronized (timer)
            {
                if (pendingTask != null)
                {
                    pendingTask.cancel ();
                    pendingTask = null;
                    target.$c (keyCode);
                    target.$d (keyCode);
                }
            }
    }

    public static boolean $a (Object listener, Command cmd, Displayable d)
    {
        // Lets a caller's listener hand over the f.$r command. For that command the launcher list
        // comes back and true is returned. For any other command, false leaves the handling to the
        // caller.
        if (cmd == f.$r)
        {
            $bc.$j ();

            return true;
        }
        else
        {
            return false;
        }
    }

    // -------------------------------------------------------------------------
    // resource management methods
    // -------------------------------------------------------------------------

    public static Class $a (String className, int type, int instance)
            throws ClassNotFoundException
    {
        // Tries the class name as given and, if it is not found, the entry's prefix followed by
        // that name. Example: name Game with prefix x. gives x.Game. A second failure throws
        // ClassNotFoundException to the caller.
        try
        {
            return Class.forName (className);
        }
        catch (ClassNotFoundException notFound)
        {
            String prefix = classPrefixes [$bc.$d (type, instance)];
            return Class.forName (prefix + className);
        }
    }

    /**
     * Puts an entry's resource under a folder named by its index. Example for index 2: /a.png and
     * a.png both become /2/a.png.
     */
    static String $a (String name, int index)
    {
        return (name.startsWith ("/")) ? '/' + Integer.toString (index) + name : '/' + Integer.toString (index) + '/' + name;
    }

    /**
     * Record store names get the entry index and a slash in front, so entry 2's store scores is
     * kept as 2/scores and same-named stores of different entries stay apart.
     */
    static String $b (String name, int type, int instance)
    {
        return Integer.toString ($bc.$d (type, instance)) + '/' + name;
    }

    public static RecordStore $a (String name, boolean createIfNecessary, int type, int instance)
            throws RecordStoreException
    {
        return RecordStore.openRecordStore ($b (name, type, instance), createIfNecessary);
    }

    public static RecordStore $a (String name, String vendorName, String suiteName, int type, int instance)
            throws RecordStoreException
    {
        return RecordStore.openRecordStore ($b (name, type, instance), vendorName, suiteName);
    }

    public static RecordStore $a (String name, boolean createIfNecessary, int authMode, boolean writable, int type, int instance)
            throws RecordStoreException
    {
        return RecordStore.openRecordStore ($b (name, type, instance), createIfNecessary, authMode, writable);
    }

    public static Image $c (String name, int type, int instance)
            throws IOException
    {
        // Loads the image from the entry's index folder built by $a(String, int).
        return Image.createImage ($a (name, $bc.$d (type, instance)));
    }

    public static void $d (String name, int type, int instance)
            throws RecordStoreException
    {
        RecordStore.deleteRecordStore ($b (name, type, instance));
    }

    public static InputStream $a (Class cls, String name, int type, int instance)
    {
        // The mapped path starts with a slash, so the name is looked up from the root of the
        // resources.
        return $bc.getClass ().getResourceAsStream ($a (name, $bc.$d (type, instance)));
    }

    /**
     * Lists the record stores that belong to the calling entry, with the index prefix removed, or
     * returns null when there are none. Example for entry 1: 1/scores gives scores, while
     * 12/scores is skipped because its prefix is 12/.
     */
    public static String [] $e (int type, int instance)
    {
        String prefix = Integer.toString ($bc.$d (type, instance)) + "/";
        int prefixLength = prefix.length ();
        String [] recordStoreNames = RecordStore.listRecordStores ();
        Vector names = new Vector ();

        for (int i = 0; i < recordStoreNames.length; ++i)
        {
            String name = recordStoreNames [i];

            if (name.startsWith (prefix))
            {
                names.addElement (name.substring (prefixLength));
            }
        }

        if (names.size () > 0)
        {
            String [] result = new String [names.size ()];
            names.copyInto (result);
            return result;
        }
        else
        {
            return null;
        }
    }

    /**
     * This and each light method below pass the call on only when the caller's entry index equals
     * front. Requests from entries that are not in front have no effect.
     */
    public static void $a (int light, int level, int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            DeviceControl.setLights (light, level);
        }
    }

    public static void $f (int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            Lighting.backlightOn ();
        }
    }

    public static void $g (int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            Lighting.backlightOff ();
        }
    }

    public static void $h (int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            Light.setLightOn ();
        }
    }

    public static void $i (int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            Light.setLightOff ();
        }
    }

    public static void $a (int level, int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            LCDLight.on (level);
        }
    }

    public static void $j (int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            LCDLight.off ();
        }
    }

    public static void $b (int level, int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            BackLight.on (level);
        }
    }

    public static void $k (int type, int instance)
    {
        if ($bc.$d (type, instance) == front)
        {
            BackLight.off ();
        }
    }

    // -------------------------------------------------------------------------
    // non-public members
    // -------------------------------------------------------------------------

    static Vector [] listeners ()
    {
        // Returns the shared array itself, so changes made through it change g's state.
        return listeners;
    }

    static List list (g launcher)
    {
        return launcher.list;
    }

    static Image iconFor (int index, int state)
    {
        return icon (index, state);
    }

    static int [] states ()
    {
        return states;
    }

    static Timer timer ()
    {
        return timer;
    }

    /**
     * The key filters change pendingTask only while holding the timer lock, which callers of these
     * accessors can get through timer().
     */
    static HoldTask pendingTask ()
    {
        return pendingTask;
    }

    static void setPendingTask (HoldTask task)
    {
        pendingTask = task;
    }

    /**
     * Created once during class initialization and reused each time About is chosen.
     */
    private static l aboutScreen = new l ();

    public static final PrintStream out = System.out;
    /**
     * Separate from destroyTimer. Only the HoldTasks use it, and it also serves as their
     * lock.
     */
    private static Timer timer = new Timer ();
    /**
     * Non-null from the moment $a(k, int) schedules a HoldTask until $c(k, int) cancels it or
     * setPendingTask replaces it.
     */
    private static HoldTask pendingTask;
}
