/*
 * Forwards both paint callbacks to its owner, sending edge realizers to paintEdge and targets to
 * paintNode; the id argument is ignored.
 */
package app.graph.view;

import java.awt.Graphics2D;

final class DelegatingPainterListener implements HotSpotListener
{
    private final PainterOwner owner;

    DelegatingPainterListener(PainterOwner owner)
    {
        this.owner = owner;
    }

    public void paint(Graphics2D gfx, int id, EdgeRealizer realizer)
    {
        owner.paintEdge(gfx, realizer);
    }

    public void paint(Graphics2D gfx, int id, HotSpotTarget target)
    {
        owner.paintNode(gfx, target);
    }
}
