/*
 * A Point2 built as a copy of another Point2, whose paint method draws nothing.
 */
package app.graph.view;

import java.awt.Graphics2D;

final class NoOpPainter extends Point2 {
    NoOpPainter(final Point2 point2) {
        super(point2);
    }

    public void paint(final Graphics2D graphics, final Frame item) {
    }
}
