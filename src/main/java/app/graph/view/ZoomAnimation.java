/*
 * Opacity follows progress from 0 to 1, so the icon fades in. initialize adds the overlay only
 * when showIcon is set, and hide removes it. paint and getBounds share one 40 by 40 square centred
 * on centerX and centerY; a centre of (100, 60) puts its corner at (80, 40).
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Shows the wheel zoomer's zoom icon around the pointer, fading while the animation plays.
 */
class ZoomAnimation extends AnimationState implements Drawable {
    private static final int SIZE = 40;

    private final MouseWheelZoomer zoomer;
    private final GraphView view;
    private final boolean showIcon;
    boolean zoomOut;
    int centerX;
    int centerY;
    private double opacity;

    ZoomAnimation(MouseWheelZoomer zoomer, GraphView view, boolean showIcon) {
        super(null, 300);
        this.zoomer = zoomer;
        this.view = view;
        this.showIcon = showIcon;
    }

    public void initialize() {
        super.initialize();
        // Opacity is reset here so a replayed animation starts transparent instead of at its last
        // opacity.
        opacity = 0;
        if (showIcon) {
            view.addOverlay(this);
        }
    }

    public void update(double progress) {
        opacity = progress;
    }

    public void hide() {
        // Removal runs even when showIcon was false and no overlay was added.
        view.removeOverlay(this);
        super.hide();
    }

    public void paint(Graphics2D g) {
        zoomer.drawZoomIcon(g, centerX - SIZE / 2, centerY - SIZE / 2, SIZE, SIZE, opacity, zoomer.lastEvent);
    }

    public Rectangle getBounds() {
        return new Rectangle(centerX - SIZE / 2, centerY - SIZE / 2, SIZE, SIZE);
    }
}
