package app.graph.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import javax.swing.Icon;

/**
 * A label's text, look and placement. Its box is centered on the point its owner gives it.
 */
public class LabelData implements Label {
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    public static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);

    String text = "";
    Font font = new Font("Dialog", Font.PLAIN, 12);
    Icon icon;
    Insets padding;
    byte textAlign = 1;
    boolean underlined;
    Object content;
    boolean visible = true;
    Color background;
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

    /**
     * The center of the label's box; subclasses place it at their owner.
     */
    Point2D anchor() {
        return new Point2D.Double();
    }

    /**
     * The label's box: its content size when set, else its text's size and padding.
     */
    public Rectangle2D getBox() {
        double w = width;
        double h = height;
        if (!sizeSet) {
            Rectangle2D text = font.getStringBounds(this.text, FRC);
            Insets in = padding == null ? DEFAULT_INSETS : padding;
            w = text.getWidth() + in.left + in.right;
            h = text.getHeight() + in.top + in.bottom;
        }
        Point2D c = anchor();
        return new Rectangle2D.Double(c.getX() - w / 2, c.getY() - h / 2, w, h);
    }

    public boolean containsPoint(double px, double py) {
        return getBox().contains(px, py);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Paints the text centered in the box, when visible.
     */
    public void paint(Graphics2D g) {
        if (!visible || text.length() == 0) {
            return;
        }
        Rectangle2D box = getBox();
        if (background != null) {
            g.setColor(background);
            g.fill(box);
        }
        if (lineColor != null) {
            g.setColor(lineColor);
            g.draw(box);
        }
        Rectangle2D bounds = font.getStringBounds(text, FRC);
        g.setFont(font);
        g.setColor(foreground);
        g.drawString(text, (float) (box.getCenterX() - bounds.getWidth() / 2), (float) (box.getCenterY() - bounds.getCenterY()));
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
        return background;
    }

    public void setFillColor(Color c) {
        background = c;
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
