package a;

import java.util.TimerTask;

/**
 * Runs when the hot key has been held for the entry's delay: returns to the launcher list,
 * unless a release has already cancelled it.
 */
final class HoldTask extends TimerTask
{
    public void run ()
    {
        synchronized (g.timer ())
        {
            if (g.pendingTask () == this)
            {
                g.setPendingTask (null);
                g.$bc.$j ();
            }
        }
    }
}
