/*
 * Animates a Bounds toward a target: the constructor fixes the start angle and the shortest signed
 * turn, and each interpolate call writes its step into current.
 */
package app.graph.view;

import app.graph.geom.Bounds;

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
    double delta = to.getAngle() - startAngle;
    if (delta != 0.0D) {
      boolean neg = delta < 0.0D;
      if (neg) {
        delta = -delta;
      }
      if (delta > 6.283185307179586D) {
        delta -= 6.283185307179586D * Math.floor(delta / 6.283185307179586D);
      }
      // Turns past pi go the other way: from 0.2 to 6.0 the gap 5.8 becomes 2pi minus 5.8, about
      // 0.483, which is negated below to -0.483.
      boolean large = delta > Math.PI;
      if (large) {
        delta = 6.283185307179586D - delta;
      }
      if (large ^ neg) {
        delta = -delta;
      }
    }
    angleDelta = delta;

    current = new Bounds(from);
  }

  void interpolate(double a, double b) {
    boolean Y = Frame.Y;
    // For b strictly between 0 and 1, blend the location with weights a and b and advance the
    // angle by the fraction b, leaving the size untouched.
    boolean mid = 0.0D < b;
    if ((mid) && (b < 1.0D)) {
      current.setLocation(a * from.getX() + b * to.getX(), a * from.getY() + b * to.getY());

      current.setAngle(startAngle + b * angleDelta);
      if (!Y) {
        return;
      }
    }
    // At b of 1 or more, snap location, size and angle to the target.
    if (mid) {
      current.setLocation(to.getX(), to.getY());
      current.setSize(to.getWidth(), to.getHeight());
      current.setAngle(to.getAngle());
      if (!Y) {
        return;
      }
    }
    // At b of 0 or below, restore the start location and size; the angle is not reset here.
    current.setLocation(from.getX(), from.getY());
    current.setSize(from.getWidth(), from.getHeight());
  }
}
