/*
 * Declares names for a graph path and its nodes, edges and ports, each resolved against a Context.
 */
package app.graph.naming;

import app.common.Port;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;

public interface NameProvider {
    String pathName(Graph g, Context context);

    String nodeName(GraphNode gn, Context context);

    String edgeName(Edge edge, Context context);

    String portName(Port port, GraphNode gn, Context context);
}
