package app.graph.view;

/**
 * Walks edges for a task, handing it the ones it wants; true once every edge is used up, false
 * when it paused because the task has something to take first.
 */
interface EdgeCursor {
    boolean hasNextEdge();
}
