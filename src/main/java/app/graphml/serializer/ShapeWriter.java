/*
 * Writes any java.awt.Shape as a Shape element whose single path attribute walks the outline
 * segment by segment.
 */
package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import java.awt.Shape;
import java.awt.geom.PathIterator;

/**
 * Writes shapes as their path: one command letter (M, L, Q, C, Z) a segment, then its coordinates.
 */
public class ShapeWriter extends ValueWriter {
    public ShapeWriter() {
        super(Shape.class, "Shape");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        StringBuffer path = new StringBuffer();
        // Six slots hold the most coordinates any one segment returns, which is the three points
        // of a cubic.
        double[] c = new double[6];
        // A null transform walks the outline in the shape's own coordinates.
        for (PathIterator it = ((Shape) value).getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            // The segment type indexes the letters: MOVETO 0 gives M, LINETO 1 gives L, QUADTO 2
            // gives Q, CUBICTO 3 gives C and CLOSE 4 gives Z; only the first letter has no leading
            // space.
            path.append(path.length() == 0 ? "" : " ").append("MLQCZ".charAt(type));
            // Only the coordinates this segment filled are written, so a line from (0,0) to (10,5)
            // yields "M 0.0 0.0 L 10.0 5.0".
            for (int i = 0; i < (type == PathIterator.SEG_QUADTO ? 4 : type == PathIterator.SEG_CUBICTO ? 6 : type == PathIterator.SEG_CLOSE ? 0 : 2); i++) {
                path.append(' ').append(c[i]);
            }
        }
        env.writeAttribute("path", path.toString());
    }
}
