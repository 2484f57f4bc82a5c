package app.graph.view;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * A blurred image of a view's area, drawn there; it fades in as its animation goes on, or out
 * when fading out was asked for.
 */
final class ViewSnapshot implements Drawable {
    private final BufferedImage image;
    private final Rectangle area;
    private final boolean fadeOut;
    private float alpha;

    private ViewSnapshot(BufferedImage image, Rectangle area, boolean fadeOut) {
        this.image = image;
        this.area = area;
        this.fadeOut = fadeOut;
    }

    /**
     * Blurs the image by a box of the radius and places it at the area.
     */
    static ViewSnapshot create(BufferedImage image, Rectangle area, int blurRadius, boolean fadeOut) {
        int size = 2 * blurRadius + 1;
        float[] weights = new float[size * size];
        java.util.Arrays.fill(weights, 1f / weights.length);
        BufferedImage blurred = new ConvolveOp(new Kernel(size, size, weights), ConvolveOp.EDGE_NO_OP, null).filter(image, null);
        return new ViewSnapshot(blurred, area, fadeOut);
    }

    void update(double progress) {
        alpha = (float) (fadeOut ? 1 - progress : progress);
    }

    public void paint(Graphics2D g) {
        Graphics2D copy = (Graphics2D) g.create();
        copy.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(1, alpha))));
        copy.drawImage(image, area.x, area.y, null);
        copy.dispose();
    }

    public Rectangle getBounds() {
        return new Rectangle(area);
    }
}
