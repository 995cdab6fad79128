/*
 * Opens the entry selected in the launcher list by calling g.open with that entry's index.
 */
package a;

final class Opener implements Runnable
{
    final g launcher;

    Opener (g launcher)
    {
        super ();
        this.launcher = launcher;
    }

    public void run ()
    {
        launcher.open (g.list (launcher).getSelectedIndex ());
    }
}
