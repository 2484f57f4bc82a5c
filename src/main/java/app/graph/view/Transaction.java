package app.graph.view;

/**
 * Put in force while an animation plays, and taken back when it ends.
 */
public interface Transaction {
    void activate();

    void deactivate();
}
