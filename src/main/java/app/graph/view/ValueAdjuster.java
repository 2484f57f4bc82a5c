/*
 * Wraps a default adjuster over the owner's model. Each increase or decrease is passed on to it,
 * and then the owner's listener, if set, is told to update.
 */
package app.graph.view;

class ValueAdjuster implements app.common.Adjustable {

    private final app.common.Adjustable delegate;
    private final ScaleOwner owner;

    ValueAdjuster(ScaleOwner o) {
        owner = o;
        delegate = new DefaultAdjuster(owner.model);
    }

    public void increase(double scale) {
        delegate.increase(scale);
        if (owner.listener != null) {
            owner.listener.update();
        }
    }

    public void decrease(double scale) {
        delegate.decrease(scale);
        if (owner.listener != null) {
            owner.listener.update();
        }
    }
}
