package app.graph.view;

/**
 * The base of plain view modes.
 */
public abstract class ModeBase extends InputHandler {
}
