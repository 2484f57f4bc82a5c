package app.graph.view;

/**
 * Owns a drag that a DragReleaseHandler ends.
 */
public interface DragOwner {
    void endDrag(boolean commit);
}
