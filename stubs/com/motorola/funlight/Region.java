/*
 * Stand-in for one light region of a phone vendor's coloured-light API, which only a phone
 * provides. It keeps its colour (0xRRGGBB) and whether it is under control; control is always
 * granted (1) and every colour is set (1).
 */
package com.motorola.funlight;

public class Region
{
    private final int id;
    private int color;
    public boolean controlled;

    Region (int id)
    {
        this.id = id;
    }

    public int getID ()
    {
        return id;
    }

    public int getColor ()
    {
        return color;
    }

    public int getControl ()
    {
        controlled = true;
        return 1;
    }

    public void releaseControl ()
    {
        controlled = false;
    }

    public int setColor (int color)
    {
        this.color = color & 0xffffff;
        return 1;
    }

    public int setColor (byte red, byte green, byte blue)
    {
        return setColor ((red & 0xff) << 16 | (green & 0xff) << 8 | blue & 0xff);
    }
}
