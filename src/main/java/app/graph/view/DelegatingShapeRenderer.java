/*
 * Paints an item by handing the call straight to the wrapped item renderer, but takes the
 * delegate's handle and selection bounds only after passing them, with the item, through the
 * inherited flipBounds.
 */
package app.graph.view;

import app.graph.geom.Bounds;
import java.awt.Graphics2D;

/**
 * A shape renderer that leaves the content and the bounds to another renderer.
 */
class DelegatingShapeRenderer extends ShapeRenderer {
    private final ItemRenderer delegate;

    DelegatingShapeRenderer(ItemRenderer delegate) {
        this.delegate = delegate;
    }

    public void paintItemAt(LabelData item, Graphics2D graphics, double x, double y, double width, double height) {
        delegate.paintItemAt(item, graphics, x, y, width, height);
    }

    /**
     * Both bounds queries go through flipBounds; painting does not.
     */
    public Bounds getHandles(LabelData item) {
        return flipBounds(item, delegate.getHandles(item));
    }

    public Bounds getSelectionShape(LabelData item) {
        return flipBounds(item, delegate.getSelectionShape(item));
    }
}
