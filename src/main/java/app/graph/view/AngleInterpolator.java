package app.graph.view;

import app.graph.geom.Bounds;

/**
 * Moves bounds between two states, turning through the shorter way round.
 */
final class AngleInterpolator {
  final Bounds current;
  private final Bounds from;
  private final Bounds to;
  private final double startAngle;
  private final double angleDelta;

  AngleInterpolator(Bounds from, Bounds to) {
    this.from = from;
    startAngle = from.getAngle();
    this.to = to;

    // shortest signed rotation from the start angle to the target angle
    double tmp = to.getAngle() - startAngle;
    if (tmp != 0.0D) {
      boolean neg = tmp < 0.0D;
      if (neg) {
        tmp = -tmp;
      }
      // Reduces the absolute difference to at most 2π, e.g. 7.0 becomes about 0.717.
      if (tmp > 6.283185307179586D) {
        tmp -= 6.283185307179586D * Math.floor(tmp / 6.283185307179586D);
      }
      // Past π the other way round is shorter, so a difference of 5.0 becomes about -1.283.
      boolean large = tmp > 3.141592653589793D;
      if (large) {
        tmp = 6.283185307179586D - tmp;
      }
      if (large ^ neg) {
        tmp = -tmp;
      }
    }
    angleDelta = tmp;

    current = new Bounds(from);
  }

  /**
   * a and b weight the start and end positions. When b is 0 or less the result is the start
   * bounds, and when b is 1 or more it is the end bounds. Between them, only location and angle
   * change.
   */
  void interpolate(double a, double b) {
    boolean Y = Frame2.Y;
    boolean mid = 0.0D < b;
    if ((mid) && (b < 1.0D)) {
      current.setLocation(a * from.getX() + b * to.getX(), a * from.getY() + b * to.getY());

      current.setAngle(startAngle + b * angleDelta);
      if (!Y) {
        return;
      }
    }
    if (mid) {
      current.setLocation(to.getX(), to.getY());
      current.setSize(to.getWidth(), to.getHeight());
      current.setAngle(to.getAngle());
      if (!Y) {
        return;
      }
    }
    current.setLocation(from.getX(), from.getY());
    current.setSize(from.getWidth(), from.getHeight());
  }
}
