package app.graph.view;

import app.common.Adjustable;
import javax.swing.BoundedRangeModel;

/**
 * Owns a scale: its model, and the listener told after each adjustment.
 */
public class ScaleOwner {
    final BoundedRangeModel model;
    final Listener listener;

    public ScaleOwner(BoundedRangeModel model, Listener listener) {
        this.model = model;
        this.listener = listener;
    }

    public Adjustable createAdjuster() {
        return new ValueAdjuster(this);
    }

    /**
     * Told when the scale was adjusted.
     */
    public interface Listener {
        void update();
    }
}
