/*
 * Tests whether an edge's realizer, layout and path match a rectangle.
 */
package app.graph.view;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public interface HitTester {
  boolean matchesRegion(EdgeRealizer realizer, EdgeLayout layout, GeneralPath path, Rectangle2D rect, boolean paramBoolean);
}
