package a;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class l extends Canvas
{
    private static Font font = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int $cu;
    int $cv;
    public static final int $cw = 0;
    public static final int $cx = 1;

    private int mode;
    private boolean lightOff;

    public l ()
    {
        super ();
        setFullScreenMode (true);
    }

    public void $o (int mode)
    {
        this.mode = mode;
    }

    protected void paint (Graphics graphics)
    {
        graphics.setColor (0x00ffffff);

        int currentWidth = getWidth ();
        int currentHeight = getHeight ();

        graphics.fillRect (0, 0, currentWidth, currentHeight);

        // x is half the width, the horizontal centre that every line is placed around.
        int x = currentWidth >> 1;
        int y = 2;

        graphics.setColor (0x00002800);

        if (mode == $cw)
        {
            graphics.setFont (font);
            graphics.setColor (0x00888888);

            int width1 = font.stringWidth ("http://");
            int width2 = font.stringWidth ("LAUNCHER.EXAMPLE");

            // Both parts form one centred line: the first starts half their combined width left of
            // x, and the second ends the same distance to the right. Example: widths 30 and 60
            // with x at 88 span 43 to 133.
            graphics.drawString ("http://", x - (width1 + width2 >> 1), y, Graphics.LEFT | Graphics.TOP);
            graphics.setColor (0x00222255);
            graphics.drawString ("LAUNCHER.EXAMPLE", x + (width1 + width2 >> 1), y, Graphics.RIGHT | Graphics.TOP);
            y += font.getHeight ();

            // Shifting by 10 divides by 1024, giving kilobytes.
            long total = Runtime.getRuntime ().totalMemory () >> 10;
            long free = Runtime.getRuntime ().freeMemory () >> 10;

            graphics.drawString (free + "/" + total, x, y, Graphics.HCENTER | Graphics.TOP);
            y = currentHeight - font.getHeight ();

            graphics.setColor (0x00000000);
            graphics.drawString ("\u00a92006-08, JANE ROE", x, y, Graphics.HCENTER | Graphics.TOP);
            y -= font.getHeight ();
            graphics.drawString ("MULTiME " +  g.version, x, y, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void showNotify ()
    {
        setFullScreenMode (true);
    }

    protected void hideNotify ()
    {
        // Leaving the about screen switches the backlight back on.
        g.$b (true);
    }

    protected void keyReleased (int keyCode)
    {
        // lightOff starts false, so the first star switches the light off, and each later press
        // flips it.
        if (keyCode == '*')
        {
            g.$b (lightOff);
            lightOff = !lightOff;
        }
        else if (keyCode == '#')
        {
            System.gc ();
            repaint ();
        }
        else
        {
            g.$bc.$j ();
        }
    }

    protected void pointerReleased (int x, int y)
    {
        g.$bc.$j ();
    }
}
