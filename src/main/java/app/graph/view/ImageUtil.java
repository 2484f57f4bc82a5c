package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Makes images of views.
 */
final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * An image of the part of the view's canvas in the rectangle, painted with quality
     * rendering hints, as the edit mode's user sees it.
     */
    static BufferedImage createViewWithHints(GraphView view, Rectangle r, EditMode mode) {
        BufferedImage image = new BufferedImage(Math.max(1, r.width), Math.max(1, r.height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.translate(-r.x, -r.y);
        view.getCanvasComponent().paint(g);
        g.dispose();
        return image;
    }
}
