package app.graph.view;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * One line of a label's text with its measures in the label's font.
 */
class TextLine {
    final String text;
    final double width;
    final double ascent;
    final double descent;

    TextLine(String text, Font font, FontRenderContext frc) {
        this.text = text;
        LineMetrics metrics = font.getLineMetrics(text, frc);
        width = font.getStringBounds(text, frc).getWidth();
        ascent = metrics.getAscent();
        descent = metrics.getDescent() + metrics.getLeading();
    }
}
