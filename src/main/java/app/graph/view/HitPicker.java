package app.graph.view;

/**
 * Finds what lies at a world point.
 */
public interface HitPicker {
    HitResult pick(double x, double y, int flags, boolean onEdges);
}
