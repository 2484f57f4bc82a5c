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
     * An image of the part of the view's canvas in the world rectangle, at zoom 1, painted with
     * quality rendering hints, as the edit mode's user sees it.
     */
    static BufferedImage createViewWithHints(GraphView view, Rectangle r, EditMode mode) {
        BufferedImage image = new BufferedImage(Math.max(1, r.width), Math.max(1, r.height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.translate(view.getViewPoint().getX() - r.x, view.getViewPoint().getY() - r.y);
        g.scale(1 / view.getZoom(), 1 / view.getZoom());
        view.getCanvasComponent().paint(g);
        g.dispose();
        return image;
    }
}
