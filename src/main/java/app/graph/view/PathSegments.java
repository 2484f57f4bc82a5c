package app.graph.view;

import java.awt.geom.GeneralPath;

/**
 * Path segments that can be reversed, copied, read into arrays or appended to a GeneralPath.
 */
public abstract interface PathSegments {
  public abstract int size();

  public abstract PathSegments reversed();

  public abstract PathSegments copy();

  public abstract int readCoords(double[] coords);

  public abstract int readFloatCoords(float[] coords);

  public abstract void appendTo(GeneralPath path);
}
