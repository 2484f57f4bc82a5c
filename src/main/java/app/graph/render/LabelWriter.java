/*
 * Writes one label's settings as attributes to an OutputSink, leaving out labels with null or
 * empty text and skipping several values that match a default (plain style, alignment 1, zero
 * rotation, black text, auto-size policy 0, visible, not underlined). Font size and font name are
 * always written. The two static helpers turn style and alignment codes into names, and user data
 * is turned into a string by ObjectConverter and written with its escaped class name.
 */
package app.graph.render;

import app.graph.ColorEncoder;
import app.graph.view.LabelData;
import app.util.Log;
import app.util.ObjectConverter;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;

/**
 * Class for writing node and edge labels.
 */
public class LabelWriter implements GraphWriter {

    /**
     * Writes graphics of a given label to a specified
     * OutputSink.
     *
     * @param obj the label to write.
     * @param out the OutputSink.
     * @throws IOException if the label cannot be written.
     */
    public void write(Object obj, OutputSink out) throws IOException {
        LabelData label = (LabelData) obj;
        // A null or empty text returns before anything is written, so such a label produces no
        // attributes at all.
        if (label.getText() == null) return;
        if (label.getText().equals("")) return;
        out.writeAttribute("text", label.getText());
        if (label.getOutlineColor() != null)
            out.writeAttribute("outline", ColorEncoder.encode(label.getOutlineColor()));
        if (label.getFillColor() != null)
            out.writeAttribute("fill", ColorEncoder.encode(label.getFillColor()));
        if (label.getTextColor() != null)
            if (!label.getTextColor().equals(Color.black))
                out.writeAttribute("color", ColorEncoder.encode(label.getTextColor()));
        out.writeAttribute("fontSize", label.getFontSize());
        // Example: a style of Font.BOLD + Font.ITALIC, which is 3, is written as "bolditalic".
        if (label.getFontStyle() != Font.PLAIN)
            out.writeAttribute("fontStyle", fontStyleName(label.getFontStyle()));
        out.writeAttribute("fontName", label.getFontName());
        // Alignment 1 is the value alignmentName maps to "center", so a centered label writes no
        // alignment attribute.
        if (label.getAlignment() != 1)
            out.writeAttribute("alignment", alignmentName(label.getAlignment()));
        if (label.getRotationAngle() != 0.0)
            out.writeAttribute("rotationAngle", label.getRotationAngle());
        if (label.getConfiguration() != null && (!"default".equals(label.getConfiguration()))) {
            out.writeAttribute("configuration", label.getConfiguration());
        }
        // Content size is written for any non-null configuration, including "default", or when the
        // auto-size policy is 4, even without a configuration.
        if (label.getConfiguration() != null || label.getAutoSizePolicy() == 4) {
            out.writeAttribute("contentWidth", label.getContentWidth());
            out.writeAttribute("contentHeight", label.getContentHeight());
        }
        if (label.getAutoSizePolicy() != 0)
            out.writeAttribute("autoSizePolicy", AutoSizePolicyNames.toName(label.getAutoSizePolicy()));
        Object userData = label.getUserData();
        if (userData != null) {
            try {
                // The conversion runs before either attribute is written, so if it throws, neither
                // userdataclass nor userdata appears.
                String userDataStr = ObjectConverter.getInstance().toString(userData, userData.getClass());
                out.writeAttribute("userdataclass", escape(userData.getClass().getName()));
                out.writeAttribute("userdata", userDataStr);
            } catch (Exception e) {
                // Any exception here, including an IOException from the sink, is only logged, and
                // writing goes on with the next attributes.
                Log.warn("Could not write userdata " + userData + " " + e);
            }
        }
        if (label.isUnderlined())
            out.writeAttribute("underlineText", true);
        if (!label.isVisible())
            out.writeAttribute("visible", false);
    }

    /**
     * Escape a java class name.
     *
     * @param in string to escape
     * @return the escaped string
     */
    protected String escape(String in) {
        return ESCAPER.escape(in);
    }

    /**
     * getFontStyleName.
     *
     * @param fontStyle style
     * @return style as string.
     */
    public static String fontStyleName(int fontStyle) {
        switch (fontStyle) {
            case Font.PLAIN:
                return "plain";
            case Font.BOLD:
                return "bold";
            case Font.ITALIC:
                return "italic";
            case Font.BOLD + Font.ITALIC:
                return "bolditalic";
            // Any other code, such as a negative value, is named "plain".
            default:
                return "plain";
        }
    }

    /**
     * get alignment.
     *
     * @param alignment label alignment (LEFT, CENTER, RIGHT)
     * @return alignment description.
     */
    public static String alignmentName(byte alignment) {
        switch (alignment) {
            case 0:
                return "left";
            case 1:
                return "center";
            case 2:
                return "right";
            // Example: an alignment of 5 is not 1, so the attribute is written, and this fallback
            // gives it the value "center".
            default:
                return "center";
        }
    }

}
