/*
 * Declares Context-based lookups of a node's ports and an edge's source and target ports.
 */
package app.graph.naming;

import app.common.Port;
import app.reflect.Edge;
import app.reflect.GraphNode;
import java.util.Collection;

public interface PortLookup {
    Collection portsOf(GraphNode gn, Context context);

    Port sourcePort(Edge edge, Context context);

    Port targetPort(Edge edge, Context context);
}
