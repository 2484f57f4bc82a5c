package app.graph.view;

import app.view.grouping.GraphInfo;

/**
 * Iterates a grouped graph strictly in the opposite order of NodeTask.
 */
class ReverseIterator extends ElementIterator {
    ReverseIterator(Graph graph, GraphInfo info, int flags) {
        items.addAll(new NodeTask(graph, info, flags).items);
        reverse();
    }
}
