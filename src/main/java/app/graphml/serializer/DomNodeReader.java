package app.graphml.serializer;

import app.io.graphml.input.ReadContext;
import app.graph.view.PropertyHolder;

import org.w3c.dom.Node;

/**
 * Reads a DOM data node into a {@link PropertyHolder}.
 */
public interface DomNodeReader {

  /**
   * Reads from the specified data node.
   */
  public void read(Node dataNode, PropertyHolder holder, ReadContext context) ;
}
