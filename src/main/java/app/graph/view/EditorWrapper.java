package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import javax.swing.JComponent;

/**
 * Keeps an editor component over its cell: each time the view paints, the component moves to
 * where the transform puts it at the view's zoom and view point.
 */
class EditorWrapper implements Drawable {
    private final GraphView view;
    private final JComponent component;
    private final AffineTransform at;

    EditorWrapper(GraphView view, JComponent component, AffineTransform at) {
        this.view = view;
        this.component = component;
        this.at = at;
    }

    public void paint(Graphics2D g) {
        component.setLocation(view.toViewX(at.getTranslateX()), view.toViewY(at.getTranslateY()));
    }

    public Rectangle getBounds() {
        return component.getBounds();
    }
}
