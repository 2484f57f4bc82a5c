package app.graph.view;

import app.geom.MousePoint;
import app.graph.geom.Bounds;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An animation that moves points from a base to a target, and bounds from one state to another
 * turning the shorter way, as its progress goes from 0 to 1.
 */
public class BoundsFactory extends AnimationState implements Mapper {
    private final List points = new ArrayList();
    private final List interpolators = new ArrayList();

    public BoundsFactory(Transaction transaction, long duration) {
        super(transaction, duration);
    }

    public Blendable createPoint(MousePoint base, MousePoint target) {
        BlendedPoint point = new BlendedPoint(this, base, target);
        points.add(point);
        return point;
    }

    /**
     * The bounds that move from the one state to the other.
     */
    public Bounds createBounds(Bounds from, Bounds to) {
        AngleInterpolator interpolator = new AngleInterpolator(from, to);
        interpolators.add(interpolator);
        return interpolator.current;
    }

    public void update(double progress) {
        for (Iterator it = points.iterator(); it.hasNext(); ) {
            ((BlendedPoint) it.next()).blend(1 - progress, progress);
        }
        for (Iterator it = interpolators.iterator(); it.hasNext(); ) {
            ((AngleInterpolator) it.next()).interpolate(1 - progress, progress);
        }
    }
}
