package app.graph;

import java.awt.Color;

/**
 * Writes a color as #RRGGBB, with the alpha as a fourth pair when it is not opaque.
 */
public final class ColorEncoder {
    private ColorEncoder() {
    }

    public static String encode(Color c) {
        String s = String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
        return c.getAlpha() == 255 ? s : s + String.format("%02X", c.getAlpha());
    }
}
