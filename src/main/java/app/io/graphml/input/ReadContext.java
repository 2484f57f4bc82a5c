package app.io.graphml.input;

import app.reflect.Graph;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * What reading a graph has at hand: the graph, what is kept under a class, and the nodes on the
 * path to the element being read.
 */
public class ReadContext {
    private final Graph graph;
    final Map services = new HashMap();
    private final Collection pathNodes = new ArrayList();

    public ReadContext(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public Object get(Class clazz) {
        return services.get(clazz);
    }

    public Collection getPathNodes() {
        return pathNodes;
    }
}
