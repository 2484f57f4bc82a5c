package app.graph.view;

import app.graph.geom.Bounds;
import app.graph.geom.BoundsRect;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import javax.swing.Icon;

/**
 * A label's text, look and placement. Its box is centered on the point its owner gives it;
 * its renderer measures and paints it.
 */
public class LabelData implements Label, Cloneable {
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    public static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);
    /**
     * Whether text that is HTML is rendered as HTML.
     */
    public static boolean HTML_ENABLED = true;

    String text = "";
    Font font = new Font("Dialog", Font.PLAIN, 12);
    Icon icon;
    Insets padding;
    byte textAlign = 1;
    boolean underlined;
    Object content;
    boolean visible = true;
    Color fillColor;
    Color foreground = Color.black;
    Color lineColor;
    double width;
    double height;
    boolean sizeSet;
    byte horizontalPlacement = 2;
    byte verticalPlacement = 2;
    byte iconGap = 4;
    String configuration;
    Object userData;
    byte autoSizePolicy;
    double rotationAngle;
    byte model;
    byte position;
    boolean selected;
    private ItemRenderer renderer = LabelRenderer.INSTANCE;

    /**
     * The renderer that paints the label; the LabelRenderer unless another is set.
     */
    public void setRenderer(ItemRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * The center of the label's box; subclasses place it at their owner.
     */
    Point2D anchor() {
        return new Point2D.Double();
    }

    static FontRenderContext getDefaultFontRenderContext() {
        return FRC;
    }

    /**
     * The label's box around its anchor, sized as its renderer measures it when that is a label
     * renderer, else as the LabelRenderer does.
     */
    public Rectangle2D getBox() {
        (renderer instanceof LabelRenderer ? (LabelRenderer) renderer : LabelRenderer.INSTANCE).updateMetrics(this, FRC);
        Point2D c = anchor();
        return new Rectangle2D.Double(c.getX() - width / 2, c.getY() - height / 2, width, height);
    }

    public BoundsRect getBoundsRect() {
        Rectangle2D box = getBox();
        return new BoundsRect(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }

    /**
     * The box turned by the rotation angle (degrees) around its center: anchored at its lower
     * left corner, with its up vector.
     */
    public Bounds getBounds() {
        Rectangle2D box = getBox();
        double a = Math.toRadians(rotationAngle);
        double upX = Math.sin(a);
        double upY = -Math.cos(a);
        double w = box.getWidth();
        double h = box.getHeight();
        return new Bounds(box.getCenterX() + upY * w / 2 - upX * h / 2, box.getCenterY() - upX * w / 2 - upY * h / 2,
                w, h, upX, upY);
    }

    public Bounds getShape() {
        return getBounds();
    }

    public Insets computeInsets() {
        return padding;
    }

    /**
     * How the label is sized: its auto size policy; 4 keeps the size it was given.
     */
    public byte getSizeMode() {
        return autoSizePolicy;
    }

    public boolean containsPoint(double px, double py) {
        return LabelRenderer.INSTANCE.containsPoint(this, px, py);
    }

    public boolean isSelected() {
        return selected;
    }

    static boolean isSelected(LabelData item, Graphics2D g) {
        return item.selected;
    }

    /**
     * Paints the content in the given area.
     */
    public void paintContent(Graphics2D g, double x, double y, double w, double h) {
        renderer.paintItemAt(this, g, x, y, w, h);
    }

    /**
     * Paints the label that has text or an icon: its fill, outline and selection frame, turned by
     * the rotation angle around the box's center, then its content.
     */
    public void paint(Graphics2D g) {
        if (!visible || text.length() == 0 && icon == null) {
            return;
        }
        Rectangle2D box = getBox();
        Graphics2D turned = (Graphics2D) g.create();
        turned.rotate(Math.toRadians(rotationAngle), box.getCenterX(), box.getCenterY());
        renderer.paintItemOutline(this, turned, box.getX(), box.getY(), box.getWidth(), box.getHeight());
        turned.dispose();
        renderer.paintItem(this, g);
    }

    public LabelData copy() {
        try {
            LabelData copy = (LabelData) clone();
            copy.selected = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color c) {
        fillColor = c;
    }

    public Color getTextColor() {
        return foreground;
    }

    public void setTextColor(Color c) {
        foreground = c;
    }

    public Color getOutlineColor() {
        return lineColor;
    }

    public void setOutlineColor(Color c) {
        lineColor = c;
    }

    public int getFontSize() {
        return font.getSize();
    }

    public void setFontSize(int size) {
        font = font.deriveFont((float) size);
    }

    public int getFontStyle() {
        return font.getStyle();
    }

    public void setFontStyle(int style) {
        font = font.deriveFont(style);
    }

    public String getFontName() {
        return font.getName();
    }

    public void setFontName(String name) {
        font = new Font(name, font.getStyle(), font.getSize());
    }

    public byte getAlignment() {
        return textAlign;
    }

    public void setAlignment(byte alignment) {
        textAlign = alignment;
    }

    public double getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(double angle) {
        rotationAngle = angle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Icon getIcon() {
        return icon;
    }

    public byte getIconTextGap() {
        return iconGap;
    }

    /**
     * Where the icon stands beside the text: the horizontal text position.
     */
    public byte getIconPosition() {
        return horizontalPlacement;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setHorizontalTextPosition(byte position) {
        horizontalPlacement = position;
    }

    public void setVerticalTextPosition(byte position) {
        verticalPlacement = position;
    }

    public void setIconTextGap(byte gap) {
        iconGap = gap;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public byte getAutoSizePolicy() {
        return autoSizePolicy;
    }

    public void setAutoSizePolicy(byte policy) {
        autoSizePolicy = policy;
    }

    public byte getModel() {
        return model;
    }

    public void setModel(byte model) {
        this.model = model;
    }

    public byte getPosition() {
        return position;
    }

    public void setPosition(byte position) {
        this.position = position;
    }

    public double getContentWidth() {
        return width;
    }

    public double getContentHeight() {
        return height;
    }

    public void setContentSize(double width, double height) {
        this.width = width;
        this.height = height;
        sizeSet = true;
    }
}
