package app.graph.view;

/**
 * Hears when its profile is applied to a holder.
 */
public interface ProfileListener {
    void onAttach(PropertyHolder holder);
}
