package app.graph.view;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import javax.swing.CellRendererPane;
import javax.swing.JLabel;

/**
 * The scratch objects a thread's renderers share; a value kept in one is good only until the
 * next renderer call that uses it.
 */
class RenderContext {
    private static final ThreadLocal CURRENT = new ThreadLocal() {
        protected Object initialValue() {
            return new RenderContext();
        }
    };

    final double[] scratch = new double[2];
    final double[] measureContext = new double[2];
    final javax.swing.JEditorPane editorPane = new javax.swing.JEditorPane("text/html", "");
    final Line2D.Double line = new Line2D.Double();
    final Rectangle2D.Double scratchRect = new Rectangle2D.Double();
    final JLabel label = new JLabel();
    final CellRendererPane container = new CellRendererPane();

    static RenderContext current() {
        return (RenderContext) CURRENT.get();
    }
}
