package app.graph.view;

/**
 * Owns actions and names them.
 */
public abstract class ActionOwner {
    public static final Object SELECT_NODES = new ActionLabel("SelectNodes");
}
