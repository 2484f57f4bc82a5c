/*
 * Wraps another node painter. When high-quality rendering is on and the node has not opted out, it
 * draws a blurred, tinted copy of the delegate's painting, shifted by the offset, and then lets
 * the delegate paint the node over it. paintShadowed renders the delegate into an off-screen image
 * sized to the node bounds plus a margin, shrunk if it exceeds 256 pixels. It recolours the image
 * with an SRC_IN composite, blurs it with two Gaussian passes built once in the constructor, and
 * draws it back enlarged and offset. When shadows are disabled or the blur throws, only the
 * delegate paints.
 */
package app.graph.view;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.ImagingOpException;
import java.awt.image.Kernel;

public class ShadowPainter implements NodePainter
{
    
    /**
     * When this property key is set to false on a NodeRealizer instance then
     * shadow painting is disabled for that node
     */
    public static final String SHADOW_PAINTING_KEY = "y.view.ShadowNodePainter.SHADOW_PAINTING";
    
    /**
     * Fully transparent clear colour, so pixels the delegate does not touch stay transparent and
     * are left alone by the SRC_IN fill.
     */
    private static final Color TRANSPARENT = new Color(255, 255, 255, 0);
    
    /**
     * With nine taps the centre is index 4, so each pass reaches 4 pixels on either side.
     */
    private static final int KERNEL_SIZE = 9;
    
    private static final double SIGMA = 2d;
    
    private final NodePainter delegate;
    
    /**
     * (9 - 1) * 5 / 4 = 10 pixels added on every side of the image, more than the 4-pixel reach of
     * each blur pass, so the blur is not cut off at the image edge.
     */
    private final int MARGIN = (KERNEL_SIZE - 1) * 5 / 4;
    
    /**
     * EDGE_NO_OP copies border pixels unfiltered; the margin keeps painted pixels away from that
     * border.
     */
    private final ConvolveOp verticalBlur;
    
    private final ConvolveOp horizontalBlur;
    
    /**
     * With SRC_IN, a fill takes the shadow colour but keeps each pixel's painted coverage, so the
     * result's alpha is the colour's alpha times the coverage, and empty pixels stay empty.
     */
    private final AlphaComposite composite;
    
    private Color shadowColor;
    
    private int offsetX;
    
    private int offsetY;
    
    
    public ShadowPainter(NodePainter delegate)
    {
        this.composite   = AlphaComposite.getInstance(AlphaComposite.SRC_IN, 1.0F);
        // Black with alpha 77 out of 255, roughly 30 percent opaque.
        this.shadowColor = new Color(0, 0, 0, 77);
        this.offsetX     = 2;
        this.offsetY     = 2;
        
        this.delegate      = delegate;
        // A 1-by-9 kernel is a single column, so this pass blurs vertically; both passes share the
        // same weights.
        Kernel verticalK   = new Kernel(1, KERNEL_SIZE, gaussianKernel(SIGMA,
                KERNEL_SIZE));
        this.verticalBlur  = new ConvolveOp(verticalK, ConvolveOp.EDGE_NO_OP, null);
        Kernel horizontalK = new Kernel(KERNEL_SIZE, 1, gaussianKernel(SIGMA,
                KERNEL_SIZE));
        this.horizontalBlur = new ConvolveOp(horizontalK, ConvolveOp.EDGE_NO_OP, null);
    }
    
    
    /**
     * Returns the delegate NodePainter that paints the node and its shadow image.
     */
    public NodePainter getDelegate()
    {
        return delegate;
    }
    
    
    /**
     * Returns the <code>Color</code> of the shadow.
     */
    public Color getShadowColor()
    {
        return shadowColor;
    }
    
    
    /**
     * Sets the <code>Color</code> of the shadow.
     */
    public void setShadowColor(final Color color)
    {
        this.shadowColor = color;
    }
    
    
    /**
     * Returns the horizontal shadow offset.
     */
    public int getOffsetX()
    {
        return offsetX;
    }
    
    
    /**
     * Sets the horizontal shadow offset, in graph coordinates.
     */
    public void setOffsetX(final int offsetX)
    {
        this.offsetX = offsetX;
    }
    
    
    /**
     * Returns the vertical shadow offset.
     */
    public int getOffsetY()
    {
        return offsetY;
    }
    
    
    /**
     * Sets the vertical shadow offset, in graph coordinates.
     */
    public void setOffsetY(final int offsetY)
    {
        this.offsetY = offsetY;
    }
    
    
    public void setOffset(final int offsetX, final int offsetY)
    {
        setOffsetX(offsetX);
        setOffsetY(offsetY);
    }
    
    
    public void paintShadowed(HotSpotTarget realizer, Graphics2D gfx)
    {
        // Shadows off means a plain delegate paint with no image work.
        if(!isShadowEnabled(realizer, gfx)) {
            delegate.paintShadowed(realizer, gfx);
            return;
        }
        
        Rectangle2D bounds = new Rectangle2D.Double();
        realizer.getBounds(bounds);
        
        double originX;
        double originY;
        int    width;
        int    height;
        double zoom = 1d;
        // Infinite bounds cannot size an image, so the node's own width and height at offset zero
        // are used instead.
        if(Double.isInfinite(bounds.getWidth())
                || Double.isInfinite(bounds.getHeight())) {
            originX = 0;
            originY = 0;
            width   = (int)realizer.getWidth();
            height  = (int)realizer.getHeight();
        } else {
            // The origin is taken relative to the node position and can be negative when the
            // bounds reach past the node; the +1 keeps a fractional edge, for example 10.4 becomes
            // 11.
            originX = bounds.getX() - realizer.getX();
            originY = bounds.getY() - realizer.getY();
            width   = (int)(bounds.getWidth() + 1);
            height  = (int)(bounds.getHeight() + 1);
        }
        
        // keep the image size at most 256 to limit the amount of computing and memory needed
        final int maxBitmapSize = 256;
        if(width > maxBitmapSize || height > maxBitmapSize) {
            // For example, bounds of 512 by 128 give zoom 0.5 and an image of 256 by 64 before the
            // margin; the int fields are truncated by the compound assignments.
            zoom    = (double)maxBitmapSize / Math.max(width, height);
            originX *= zoom;
            originY *= zoom;
            width   *= zoom;
            height  *= zoom;
        }
        
        // Image pixel 0 sits one margin before the scaled bounds origin; the margin is added on
        // both sides, hence the factor 2.
        double offX = originX - MARGIN;
        double offY = originY - MARGIN;
        width += MARGIN * 2;
        height += MARGIN * 2;
        
        if(width < 1 || height < 1) {
            return;
        }
        
        // draw shadow in separate image
        BufferedImage tmpImage = createShadowImage(gfx, width, height);
        // A second image is needed because ConvolveOp cannot filter an image into itself, so the
        // passes alternate between the two buffers.
        BufferedImage shadowImage = createShadowImage(gfx, width, height);
        Graphics2D shadowGfx = tmpImage.createGraphics();
        shadowGfx.setBackground(TRANSPARENT);
        shadowGfx.clearRect(0, 0, width, height);
        
        // The untransformed state is kept so the later colour fill covers the whole image in pixel
        // coordinates.
        AffineTransform savedTransform = shadowGfx.getTransform();
        if (zoom != 1d) {
            // map the scaled node bounds into the image
            shadowGfx.translate(-offX, -offY);
            shadowGfx.scale(zoom, zoom);
            // Points are first made node-relative, then scaled, then shifted, so the scaled bounds
            // origin lands at pixel MARGIN.
            shadowGfx.translate(-realizer.getX(), -realizer.getY());
        } else {
            // map the node bounds into the image
            shadowGfx.translate(-realizer.getX() - offX, -realizer.getY() - offY);
        }

        boolean blurHasFailed = false;
        try
        {
            shadowGfx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            shadowGfx.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
            // Labels, ports and selection marks are switched off so that only the node body casts
            // a shadow; the export hint is copied only when the caller has it on.
            shadowGfx.setRenderingHint(RenderHintsUtil.KEY_PAINT_DETAIL, RenderHintsUtil.VALUE_PAINT_DETAIL_FULL);
            shadowGfx.setRenderingHint(RenderHintsUtil.KEY_LABEL_PAINTING, RenderHintsUtil.VALUE_LABEL_PAINTING_OFF);
            shadowGfx.setRenderingHint(RenderHintsUtil.KEY_PORT_PAINTING, RenderHintsUtil.VALUE_PORT_PAINTING_OFF);
            shadowGfx.setRenderingHint(RenderHintsUtil.KEY_SELECTION_PAINTING, RenderHintsUtil.VALUE_SELECTION_PAINTING_OFF);
            if(gfx.getRenderingHint(RenderHintsUtil.KEY_EXPORT_PAINTING) == RenderHintsUtil.VALUE_EXPORT_PAINTING_ON) {
                shadowGfx.setRenderingHint(RenderHintsUtil.KEY_EXPORT_PAINTING, RenderHintsUtil.VALUE_EXPORT_PAINTING_ON);
            }
            
            delegate.paintShadowed(realizer, shadowGfx);
            
            // colour the painted shape, then blur it
            shadowGfx.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_DEFAULT);
            shadowGfx.setComposite(composite);
            shadowGfx.setColor(shadowColor);
            
            shadowGfx.setTransform(savedTransform);
            // Filling the whole image through SRC_IN recolours exactly the pixels the delegate
            // painted.
            shadowGfx.fillRect(0, 0, width, height);
            try {
                // the second pass writes the result back into tmpImage
                horizontalBlur.filter(tmpImage, shadowImage);
                verticalBlur.filter(shadowImage, tmpImage);
            } catch(ImagingOpException ee) {
                blurHasFailed = true;
            }
        }
        finally
        {
            // Disposed on every path, including when the delegate throws.
            shadowGfx.dispose();
        }

        if(blurHasFailed) {
            delegate.paintShadowed(realizer, gfx);
            return;
        }
        
        // Bilinear interpolation smooths the image when it is drawn enlarged; the previous hint is
        // put back afterwards.
        Object interpolationHint = gfx.getRenderingHint(RenderingHints.KEY_INTERPOLATION);
        gfx.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // offX / zoom turns the image's pixel offset back into graph units; with zoom 1, a node at
        // (100, 50) and an origin of 0, the image lands at (92, 42) after the 2-pixel offset and
        // the 10-pixel margin.
        AffineTransform tx = AffineTransform.getTranslateInstance(
                offsetX + realizer.getX() + offX / zoom,
                offsetY + realizer.getY() + offY / zoom);
        if (zoom != 1d) {
            // Undoes the earlier shrink; zoom 0.5 draws the image at twice its pixel size.
            tx.scale(1d / zoom, 1d / zoom);
            gfx.drawImage(tmpImage, tx, null);
        } else {
            gfx.drawImage(tmpImage, tx, null);
        }
        // When no interpolation hint was set before, RenderHintsUtil.restoreHint handles it
        // instead of setting a null value back.
        if(null == interpolationHint) {
            RenderHintsUtil.restoreHint(gfx, RenderingHints.KEY_INTERPOLATION);
        } else {
            gfx.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolationHint);
        }
        
        // Painted last so the node covers the inner part of its shadow.
        delegate.paintShadowed(realizer, gfx);
    }
    
    
    private static float[] gaussianKernel(final double sigma, final int size)
    {
        final float[] weights = new float[size];
        float weightSum = 0F;
        for(int i = 0; i < weights.length; i++) {
            // Taps sit at offsets -size/2 to +size/2, which is -4 to 4 for nine taps; the weights
            // are then divided by their sum so they add up to 1 and the blur neither brightens nor
            // fades the shadow.
            weightSum += weights[i] = (float)gaussianValue(sigma, i - (size / 2));
        }
        for(int i = 0; i < weights.length; i++) {
            weights[i] /= weightSum;
        }
        return weights;
    }
    
    
    /**
     * Returns an approximation of the integral of the specified Gaussian taken
     * over the interval [n - .5, n + .5].
     */
    private static double gaussianValue(final double sigma, final double n)
    {
        double factor = 1 / (Math.sqrt(2 * Math.PI) * sigma);
        double sum    = 0.0;
        // Steps of 0.1 from n - 0.5 up to n + 0.5; the 0.6 bound makes sure the last sample is
        // taken despite floating-point drift in x.
        for(double x = n - 0.5; x < n + 0.6; x += 0.1) {
            sum += factor * Math.pow(Math.E, (-x * x) / (2 * sigma * sigma));
        }
        // mean of the eleven samples
        sum /= 11;
        return sum;
    }
    
    
    public void paintDelegate(HotSpotTarget realizer, Graphics2D gfx)
    {
        // Passes straight through to the delegate with no shadow.
        delegate.paintDelegate(realizer, gfx);
    }
    
    
    private BufferedImage createShadowImage(final Graphics2D gfx, final int width,
            final int height)
    {
        GraphicsConfiguration gc = gfx.getDeviceConfiguration();
        if(gc != null) {
            // A device-compatible translucent image is used when a device configuration exists;
            // otherwise a plain ARGB image is created.
            return gc.createCompatibleImage(width, height, BufferedImage.TRANSLUCENT);            
        }
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }
    
    /**
     * Returns whether drawing shadows is enabled for this graphics context.
     * <p>
     *      Shadows are painted only for high quality rendering, and not for
     *      a NodeRealizer whose {@link #SHADOW_PAINTING_KEY} property is
     *      <code>Boolean.FALSE</code>.
     * </p>
     * @return Whether painting shadows is enabled for this graphics context.
     */
    private static boolean isShadowEnabled(final HotSpotTarget realizer, final Graphics2D graphics)
    {
        if(!RenderHintsUtil.isHighQuality(graphics)) {
            return false;
        }
        
        if(realizer instanceof NodeRealizer) {
            NodeRealizer nr = (NodeRealizer)realizer;
            // Only an explicit Boolean.FALSE disables the shadow; a missing value or any other
            // value leaves it on.
            if(Boolean.FALSE.equals(nr.getUserData(SHADOW_PAINTING_KEY))) {
                return false;
            }
        }
        return true;
    }

}
