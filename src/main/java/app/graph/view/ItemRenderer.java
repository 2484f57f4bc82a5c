package app.graph.view;

import app.graph.geom.Bounds;
import java.awt.Graphics2D;

/**
 * Paints labels: the content at a place and size, the whole item with its outline, and tells
 * the bounds of its handles and of its selection.
 */
public interface ItemRenderer {
    void paintItem(LabelData item, Graphics2D context);

    void paintItemOutline(LabelData item, Graphics2D graphics, double x, double y, double width, double height);

    void paintItemAt(LabelData item, Graphics2D graphics, double x, double y, double width, double height);

    Bounds getHandles(LabelData item);

    Bounds getSelectionShape(LabelData item);
}
