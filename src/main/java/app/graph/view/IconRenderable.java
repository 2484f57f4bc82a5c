package app.graph.view;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Measures labels with text and icon, and tells what they cover.
 */
public interface IconRenderable {
    void updateMetrics(LabelData label, FontRenderContext frc);

    void expandBounds(LabelData label, Rectangle2D r);

    boolean containsPoint(LabelData label, double x, double y);
}
