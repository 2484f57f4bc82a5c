package app.graph.view;

import app.geom.MousePoint;

/**
 * Guides from a point the mouse stood at: a horizontal or a vertical line through it, reaching
 * past where the mouse is now.
 */
public class MouseGuideContext {
    private final MousePoint origin;

    public MouseGuideContext(MousePoint origin) {
        this.origin = origin;
    }

    MousePoint mousePoint() {
        return origin;
    }

    public Drawable horizontalGuide(MousePoint mouse) {
        return new MouseGuidePainter(this, mouse);
    }

    public Drawable verticalGuide(MousePoint mouse) {
        return new VerticalMouseGuidePainter(this, mouse);
    }
}
