package app.graph.view;

import java.awt.BasicStroke;

/**
 * A stroke for drawing lines, of a type: 0 solid, 1 dashed, 2 dotted; 127 keeps a dash pattern
 * of its own.
 */
public class LineStyle extends BasicStroke {
    public static final LineStyle THICK = new LineStyle(3);
    public static final LineStyle DEFAULT_STROKE = new LineStyle(1);

    private final byte type;

    public LineStyle(float width) {
        this(width, (byte) 0, null);
    }

    public LineStyle(float width, byte type, float[] dash) {
        super(width, CAP_SQUARE, JOIN_MITER, 10, dash, 0);
        this.type = type;
    }

    /**
     * A line style of the width and one of the types 0, 1 and 2.
     */
    public static LineStyle of(int width, byte type) {
        float[] dash = type == 1 ? new float[] {5f * width, 5f * width} : type == 2 ? new float[] {width, 2f * width} : null;
        return new LineStyle(width, type, dash);
    }

    public byte getType() {
        return type;
    }
}
