package app.graph.view;

import java.awt.BasicStroke;

/**
 * A stroke for drawing lines.
 */
public class LineStyle extends BasicStroke {
    public static final LineStyle THICK = new LineStyle(3);
    public static final LineStyle DEFAULT_STROKE = new LineStyle(1);

    public LineStyle(float width) {
        super(width);
    }
}
