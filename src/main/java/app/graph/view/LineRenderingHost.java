package app.graph.view;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds lines and draws them.
 */
public class LineRenderingHost {
    private final List lines = new ArrayList();

    public void addLine(Line2D line) {
        lines.add(line);
    }

    public void paint(Graphics2D g) {
        LineConsumer drawer = new LineDrawer(this, g);
        for (Iterator it = lines.iterator(); it.hasNext(); ) {
            drawer.accept((Line2D) it.next());
        }
    }
}
