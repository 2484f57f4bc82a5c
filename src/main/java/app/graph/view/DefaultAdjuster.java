package app.graph.view;

import app.common.Adjustable;
import javax.swing.BoundedRangeModel;

/**
 * Moves a range model's value up or down by the scale, rounded.
 */
public class DefaultAdjuster implements Adjustable {
    private final BoundedRangeModel model;

    public DefaultAdjuster(BoundedRangeModel model) {
        this.model = model;
    }

    public void increase(double scale) {
        model.setValue(model.getValue() + (int) Math.round(scale));
    }

    public void decrease(double scale) {
        model.setValue(model.getValue() - (int) Math.round(scale));
    }
}
