package app.graph.view;

/**
 * Hears when an animation starts and when it finishes.
 */
public interface ActivityListener {
    void onStart();

    void onFinish();
}
