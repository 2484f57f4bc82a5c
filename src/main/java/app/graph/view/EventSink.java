/*
 * A Drawable that also receives pointer events through handle.
 */
package app.graph.view;

public interface EventSink extends Drawable {
    void handle(PointerEvent pointerEvent);
}
