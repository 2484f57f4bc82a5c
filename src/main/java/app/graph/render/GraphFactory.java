package app.graph.render;

import app.graph.view.Graph;

/**
 * Builds the tree of section handlers that reads GML into a view graph.
 */
public interface GraphFactory {
    ElementContext createGraph(Graph graph);

    ElementContext createGraphContext(Graph graph, ElementContext parent);

    ElementContext createNodeParser(Graph graph, ElementContext parent);

    ElementContext createEdgeParser(Graph graph, ElementContext parent);

    ElementContext createInterEdgeParser(Graph graph, GraphContext ctx);
}
