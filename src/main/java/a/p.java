/*
 * Wraps one FunLight region for an entry. Reading control and setting the color pass through only
 * while that entry is in front and return 0 otherwise, while reading the color or ID and releasing
 * control act whichever entry is in front.
 */
package a;

import com.motorola.funlight.FunLight;
import com.motorola.funlight.Region;

public class p
{
    private int index;
    private Region region;

    public p (final int regionId, final int owner)
    {
        super ();
        // owner is the entry index compared with front.
        index = owner;
        region = FunLight.getRegion(regionId);
    }

    public static p $m(final int regionId, final int owner)
    {
        return new p(regionId, owner);
    }

    public int getColor()
    {
        return region.getColor();
    }

    public int $r()
    {
        if (g.front == index)
        {
            return region.getControl();
        }
        return 0;
    }

    public int $s()
    {
        return region.getID();
    }

    public int $p(final int color)
    {
        if (g.front == index)
        {
            return region.setColor(color);
        }
        return 0;
    }

    public int $a(final byte red, final byte green, final byte blue)
    {
        if (g.front == index)
        {
            return region.setColor(red, green, blue);
        }
        return 0;
    }

    public void $t()
    {
        region.releaseControl();
    }
}
