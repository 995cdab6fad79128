package a;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shown by the Detect command: the next key pressed on it goes to the options form's key field.
 */
final class KeyCodeReader extends Canvas
{
    void show ()
    {
        g.$bc.display.setCurrent (this);
    }

    protected void paint (Graphics graphics)
    {
        graphics.setColor (0x00ffffff);
        graphics.fillRect (0, 0, getWidth (), getHeight ());
        graphics.setColor (0x00000000);
        graphics.drawString ("Press a key", getWidth () >> 1, getHeight () >> 1, Graphics.HCENTER | Graphics.BASELINE);
    }

    protected void keyPressed (int keyCode)
    {
        g.$bc.$n (keyCode);
    }
}
