/*
 * Resolver that keeps a graph and the hierarchy info it is resolved against, both set once at
 * construction and never replaced.
 */
package app.graphml.serializer;

import app.graph.naming.Resolver;
import app.reflect.Graph;
import app.view.grouping.GraphInfo;

/**
 * Resolves shared realizers within a grouped graph.
 */
public class RealizerResolver implements Resolver {
    private final GraphInfo info;
    private final Graph graph;

    public RealizerResolver(GraphInfo info, Graph graph) {
        this.info = info;
        this.graph = graph;
    }
}
