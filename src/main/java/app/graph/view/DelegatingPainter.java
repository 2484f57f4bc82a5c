/*
 * Adapts a PainterOwner to the ElementPainter interface: each method passes its arguments
 * unchanged to the matching owner call, so handle lookup and all drawing come from the owner.
 */
package app.graph.view;

import java.awt.Graphics2D;

final class DelegatingPainter implements ElementPainter {
    private final PainterOwner owner;

    DelegatingPainter(final PainterOwner owner) {
        this.owner = owner;
    }

    public IteratorProvider getHandle() {
        return owner.handle();
    }

    public void drawLabel(final Graphics2D graphics, final HotSpotTarget record) {
        owner.drawLabel(graphics, record);
    }

    public void drawNode(final Graphics2D graphics, final Frame item) {
        owner.drawNode(graphics, item);
    }
}
