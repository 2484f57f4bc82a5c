/*
 * Renders a view's canvas as a single printed page. The printer graphics are copied and shifted to
 * the page's imageable area, and the canvas paints into that copy. A RepaintTask holding this job
 * is then queued on the event dispatch thread.
 */
package app.graph.view;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Prints a view's canvas on one page; afterwards the view and the component that previews the
 * print are painted anew.
 */
public class PrintJob implements Printable {
    private final GraphView panel;
    private final JComponent printable;

    public PrintJob(GraphView panel, JComponent printable) {
        this.panel = panel;
        this.printable = printable;
    }

    public int print(Graphics graphics, PageFormat format, int page) {
        // Only page 0 exists, so any higher index ends the job with NO_SUCH_PAGE.
        if (page > 0) {
            return NO_SUCH_PAGE;
        }
        // Working on a copy keeps the translation off the printer's own graphics; dispose then
        // releases the copy.
        Graphics2D g = (Graphics2D) graphics.create();
        g.translate(format.getImageableX(), format.getImageableY());
        panel.getCanvasComponent().paint(g);
        g.dispose();
        // The repaint is queued on the event dispatch thread rather than run inside print.
        SwingUtilities.invokeLater(new RepaintTask(this));
        return PAGE_EXISTS;
    }

    static GraphView panelOf(PrintJob job) {
        return job.panel;
    }

    static JComponent printableOf(PrintJob job) {
        return job.printable;
    }
}
