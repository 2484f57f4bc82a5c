package app.graph.geom;

import java.awt.Rectangle;

/**
 * Operations on rectangles that treat one with negative width or height as empty.
 */
public final class BoundsOps {
    private BoundsOps() {
    }

    /**
     * Puts the union of a and b into result, which may be either of them.
     */
    public static void union(Rectangle a, Rectangle b, Rectangle result) {
        if (b.width < 0 || b.height < 0) {
            result.setBounds(a);
        } else if (a.width < 0 || a.height < 0) {
            result.setBounds(b);
        } else {
            result.setBounds(a.union(b));
        }
    }
}
