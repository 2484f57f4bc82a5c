package app.graph.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import javax.swing.Icon;

/**
 * A label's text, look and placement.
 */
public class LabelData {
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
