package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.PortLookup;
import app.reflect.Edge;
import app.reflect.GraphNode;
import app.common.Port;
import java.util.Collection;
import java.util.Collections;

/**
 * The registry's PortLookup. View graphs keep no ports: an edge ends at its node itself.
 */
public class PortLookupProvider implements PortLookup {
  public Collection portsOf(GraphNode node, Context context) {
    return Collections.EMPTY_LIST;
  }

  public Port sourcePort(Edge edge, Context context) {
    return null;
  }

  public Port targetPort(Edge edge, Context context) {
    return null;
  }
}
