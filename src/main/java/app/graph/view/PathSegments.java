/*
 * Path segment sequence that can be counted, reversed, copied, read out as coordinates or appended
 * to a GeneralPath.
 */
package app.graph.view;

import java.awt.geom.GeneralPath;

public interface PathSegments {
  int size();

  PathSegments reversed();

  PathSegments copy();

  int readCoords(double[] coords);

  int readFloatCoords(float[] coords);

  void appendTo(GeneralPath path);
}
