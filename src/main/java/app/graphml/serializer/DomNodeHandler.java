package app.graphml.serializer;

import app.graph.view.PropertyHolder;
import app.io.graphml.input.ReadContext;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The registry's DomNodeReader: each attribute of the data node becomes a property of the holder.
 */
public class DomNodeHandler implements DomNodeReader {
  public DomNodeHandler(GraphMLSerializerRegistry registry) {
  }

  public void read(Node dataNode, PropertyHolder holder, ReadContext context) {
    NamedNodeMap attributes = dataNode.getAttributes();
    for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
      Node attribute = attributes.item(i);
      holder.setProperty(attribute.getNodeName(), attribute.getNodeValue());
    }
  }
}
