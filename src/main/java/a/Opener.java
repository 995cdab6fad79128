package a;

/**
 * Starts or brings forward the entry selected in the launcher list.
 */
final class Opener implements Runnable
{
    final g outer;

    Opener (g outer)
    {
        super ();
        this.outer = outer;
    }

    public void run ()
    {
        outer.open (g.list (outer).getSelectedIndex ());
    }
}
