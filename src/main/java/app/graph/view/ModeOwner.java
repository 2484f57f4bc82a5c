package app.graph.view;

/**
 * A mode that hands the view to a child mode and is reactivated when the child is done.
 */
public interface ModeOwner extends Mode {
}
