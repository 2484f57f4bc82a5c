package app.graph.view;

import app.view.grouping.GraphInfo;

/**
 * Iterates a grouped graph strictly in painting order: the opposite of ForwardIterator.
 */
class SelectedForwardIterator extends ElementIterator {
    SelectedForwardIterator(Graph graph, GraphInfo info, int flags) {
        items.addAll(new ForwardIterator(graph, info, flags).items);
        reverse();
    }
}
