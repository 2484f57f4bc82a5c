package app.graph.view;

/**
 * One animation for an AnimationPlayer: initialize, then update with the progress from 0 to 1
 * over its duration, then hide. Its transaction, if any, is active in between.
 */
public abstract class AnimationState {
    private final Transaction transaction;
    private final long duration;

    protected AnimationState(Transaction transaction, long duration) {
        this.transaction = transaction;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void initialize() {
        if (transaction != null) {
            transaction.activate();
        }
    }

    public abstract void update(double progress);

    public void hide() {
        if (transaction != null) {
            transaction.deactivate();
        }
    }
}
