/*
 * Positions up to eight hot spots around a target's rectangle and paints or hit-tests them, while
 * subclasses decide how one spot looks and what area it covers through drawHotSpot and
 * hitTestHotSpot. A bit mask fixed at construction picks which spots exist. paintHotSpots and
 * hotSpotAt test the same bits in the same order with the same coordinates, so only a spot that is
 * drawn can be hit. Hit testing returns the first match in that order.
 */
package app.graph.view;

import java.awt.Graphics2D;

public abstract class AbstractHotSpotPainter implements EdgeStyle, HotSpotStyled
{
    /**
     * Bits 0x01, 0x02, 0x04, 0x08, 0x10, 0x20, 0x40 and 0x80 enable spot ids 0, 1, 2, 6, 7, 3, 4
     * and 5, in that order. Zero turns off both painting and hit testing.
     */
    private final int hotSpotMask;

    public AbstractHotSpotPainter()
    {
        // 0xff sets all eight bits, so every spot is enabled.
        this(0xff);
    }

    public AbstractHotSpotPainter(int hotSpotMask)
    {
        this.hotSpotMask = hotSpotMask;
    }

    protected abstract void drawHotSpot(byte hotSpotId, double x, double y, Graphics2D gfx);

    protected abstract boolean hitTestHotSpot(byte hotSpotId, double hsX, double hsY, double testX, double testY);

    /**
     * The default sets one colour for every target; the target argument lets an override pick a
     * colour per target.
     */
    protected void applyHotSpotColor(HotSpotTarget target, Graphics2D gfx)
    {
        gfx.setColor(HotSpotTarget.getHotSpotColor());
    }

    // hot spot ids: 0..2 top row, 3..5 bottom row, 6 left middle, 7 right middle
    public void paintHotSpots(HotSpotTarget target, Graphics2D gfx)
    {
        // Returning before the colour is applied leaves gfx unchanged when no spot is enabled.
        if (hotSpotMask == 0) {
            return;
        }

        applyHotSpotColor(target, gfx);

        final double myW = target.getWidth();  final double w2 = myW * 0.5;
        final double myH = target.getHeight();  final double h2 = myH * 0.5;

        final double myX = target.getX();
        final double myY = target.getY();

        // Corner spots sit 6 units outside the rectangle on both axes, and edge spots sit at the
        // midpoint of their side, 6 units out. Example: x 10, y 20, width 40, height 30 puts spot
        // 0 at (4, 14), spot 2 at (56, 14) and spot 6 at (4, 35).
        if ((hotSpotMask & 0x01) != 0)
            drawHotSpot((byte) 0, myX - 6.0, myY - 6.0, gfx);

        if ((hotSpotMask & 0x02) != 0)
            drawHotSpot((byte) 1, myX + w2, myY - 6.0, gfx);

        if ((hotSpotMask & 0x04) != 0)
            drawHotSpot((byte) 2, myX + myW + 6.0, myY - 6.0, gfx);

        if ((hotSpotMask & 0x08) != 0)
            drawHotSpot((byte) 6, myX - 6.0, myY + h2, gfx);

        if ((hotSpotMask & 0x10) != 0)
            drawHotSpot((byte) 7, myX + myW + 6.0, myY + h2, gfx);

        if ((hotSpotMask & 0x20) != 0)
            drawHotSpot((byte) 3, myX - 6.0, myY + myH + 6.0, gfx);

        if ((hotSpotMask & 0x40) != 0)
            drawHotSpot((byte) 4, myX + w2, myY + myH + 6.0, gfx);

        if ((hotSpotMask & 0x80) != 0)
            drawHotSpot((byte) 5, myX + myW + 6.0, myY + myH + 6.0, gfx);
    }

    // returns the id of the hit hot spot, or 8 if none was hit
    public byte hotSpotAt(HotSpotTarget target, double worldX, double worldY)
    {
        if (hotSpotMask == 0) {
            return 8;
        }

        final double myW = target.getWidth();  final double w2 = myW * 0.5;
        final double myH = target.getHeight();  final double h2 = myH * 0.5;

        final double myX = target.getX();
        final double myY = target.getY();

        // When spots overlap, as they can on very small targets, the one tested earlier in this
        // order wins.
        if ((hotSpotMask & 0x01) != 0 && hitTestHotSpot((byte) 0, myX - 6.0, myY - 6.0, worldX, worldY))
            return 0;

        if ((hotSpotMask & 0x02) != 0 && hitTestHotSpot((byte) 1, myX + w2, myY - 6.0, worldX, worldY))
            return 1;

        if ((hotSpotMask & 0x04) != 0 && hitTestHotSpot((byte) 2, myX + myW + 6.0, myY - 6.0, worldX, worldY))
            return 2;

        if ((hotSpotMask & 0x08) != 0 && hitTestHotSpot((byte) 6, myX - 6.0, myY + h2, worldX, worldY))
            return 6;

        if ((hotSpotMask & 0x10) != 0 && hitTestHotSpot((byte) 7, myX + myW + 6.0, myY + h2, worldX, worldY))
            return 7;

        if ((hotSpotMask & 0x20) != 0 && hitTestHotSpot((byte) 3, myX - 6.0, myY + myH + 6.0, worldX, worldY))
            return 3;

        if ((hotSpotMask & 0x40) != 0 && hitTestHotSpot((byte) 4, myX + w2, myY + myH + 6.0, worldX, worldY))
            return 4;

        if ((hotSpotMask & 0x80) != 0 && hitTestHotSpot((byte) 5, myX + myW + 6.0, myY + myH + 6.0, worldX, worldY))
            return 5;

        return 8;
    }
}
