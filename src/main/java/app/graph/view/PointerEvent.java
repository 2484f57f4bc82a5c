package app.graph.view;

/**
 * A pointer event that an EventSink handles.
 */
public interface PointerEvent {
}
