/*
 * Defines custom rendering-hint keys with marker values that tell realizers to leave out labels,
 * ports or selection, to paint full detail, or that painting is for export. It also has two
 * helpers, one that reads the standard rendering hint and one that removes a hint. For example,
 * PainterOwner.paintNode sets KEY_LABEL_PAINTING to VALUE_LABEL_PAINTING_OFF on a graphics copy,
 * so a node paints without its labels.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Map;

/**
 * The rendering hints that tell realizers what to paint, and helpers for hints.
 */
public final class RenderHintsUtil {
    /**
     * Ids must differ among the keys of the nested Key class, because RenderingHints.Key rejects a
     * repeated id for the same subclass with an IllegalArgumentException.
     */
    public static final RenderingHints.Key KEY_PAINT_DETAIL = new Key(1, "paint detail");
    public static final Object VALUE_PAINT_DETAIL_FULL = "full";
    public static final RenderingHints.Key KEY_LABEL_PAINTING = new Key(2, "label painting");
    public static final Object VALUE_LABEL_PAINTING_OFF = "labels off";
    public static final RenderingHints.Key KEY_PORT_PAINTING = new Key(3, "port painting");
    public static final Object VALUE_PORT_PAINTING_OFF = "ports off";
    public static final RenderingHints.Key KEY_SELECTION_PAINTING = new Key(4, "selection painting");
    public static final Object VALUE_SELECTION_PAINTING_OFF = "selection off";
    public static final RenderingHints.Key KEY_EXPORT_PAINTING = new Key(5, "export painting");
    public static final Object VALUE_EXPORT_PAINTING_ON = "export on";

    private RenderHintsUtil() {
    }

    /**
     * Whether the graphics render for quality.
     */
    public static boolean isHighQuality(Graphics2D g) {
        // Uses equals on the constant, so a KEY_RENDERING hint that is unset (null) counts as not
        // high quality.
        return RenderingHints.VALUE_RENDER_QUALITY.equals(g.getRenderingHint(RenderingHints.KEY_RENDERING));
    }

    /**
     * Takes the hint away again, so the graphics fall back to their default.
     */
    public static void restoreHint(Graphics2D g, RenderingHints.Key key) {
        Map hints = g.getRenderingHints();
        hints.remove(key);
        // setRenderingHints replaces all hints with the map, so every other hint is written back
        // unchanged and only this key is dropped.
        g.setRenderingHints(hints);
    }

    private static final class Key extends RenderingHints.Key {
        private final String name;

        Key(int id, String name) {
            super(id);
            this.name = name;
        }

        /**
         * Any non-null value is accepted, so these keys take the string markers or other objects;
         * setting a null value is refused.
         */
        public boolean isCompatibleValue(Object value) {
            return value != null;
        }

        public String toString() {
            return name;
        }
    }
}
