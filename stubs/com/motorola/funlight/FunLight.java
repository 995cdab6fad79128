/*
 * Stand-in for a phone vendor's coloured-light API, which only a phone provides. It hands out one
 * Region a region id, so the state set on a region stays where a run or a test can read it.
 */
package com.motorola.funlight;

import java.util.Hashtable;

public class FunLight
{
    private static final Hashtable regions = new Hashtable ();

    public static synchronized Region getRegion (int id)
    {
        Region region = (Region) regions.get (new Integer (id));

        if (region == null)
        {
            region = new Region (id);
            regions.put (new Integer (id), region);
        }
        return region;
    }
}
