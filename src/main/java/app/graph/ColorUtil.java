/*
 * Parses a hex color string, with or without a leading #, into a Color.
 */
package app.graph;

import java.awt.Color;

/**
 * Reads the colors that ColorEncoder writes.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static Color parseColor(String s) {
        String hex = s.startsWith("#") ? s.substring(1) : s;
        int rgb = Integer.parseInt(hex.substring(0, 6), 16);
        int alpha = hex.length() >= 8 ? Integer.parseInt(hex.substring(6, 8), 16) : 255;
        // Shifts pull each byte out, so 0x12AB34 gives red 0x12, green 0xAB and blue 0x34.
        return new Color(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, alpha);
    }
}
