package app.graph.render;

import app.graph.view.Graph;
import java.util.Map;

/**
 * Handles an interedge section: an edge between nodes of the graph section it stands in.
 */
public class InterEdgeParser extends EdgeParser {
    public InterEdgeParser(Graph graph, Map edges, GraphContext ctx) {
        super(graph, ctx.nodes, edges);
    }
}
