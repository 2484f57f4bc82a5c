package app.graph.view;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.GraphNode;

/**
 * Walks the edges of a node and hands those leading to the root or to an
 * already visited node (other than the start node) to the task. Stops early
 * as soon as the task's queue is no longer empty.
 */
final class EdgeIterator implements EdgeCursor {
    private final GraphNode startHandle;
    private final EdgeList pendingEdges;
    private final NodeTask task;

    EdgeIterator(NodeTask task, GraphNode startHandle, GraphNode nodeHandle) {
        this.task = task;
        this.startHandle = startHandle;
        this.pendingEdges = nodeHandle.getEdges();
    }

    @Override
    public boolean hasNextEdge() {
        // Stops once the task's queue holds something, leaving later edges pending for the next
        // call.
        while (pendingEdges.hasMore() && task.queue.isEmpty()) {
            Edge ref = pendingEdges.current();
            GraphNode reachable = ref.getTarget();
            // Edge qualifies when it is not hidden and its target is the root
            // or was already visited.
            boolean qualifies = !ref.isHidden() && (reachable == NodeTask.getRootNode(task) || task.visited.get(reachable.getIndex()));
            // Edges back to the start node are skipped even when they qualify.
            if (qualifies && reachable != startHandle) {
                task.collect(ref);
            }
            // Advances on every edge, collected or not, so no edge is seen twice.
            pendingEdges.next();
        }
        // True only when every edge was consumed; false means the walk paused early.
        return !pendingEdges.hasMore();
    }

}
