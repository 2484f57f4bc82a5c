package app.reflect;

/**
 * A unit of undo that an action opens for its changes; subclasses of the action fill it.
 */
public class UndoUnit {
}
