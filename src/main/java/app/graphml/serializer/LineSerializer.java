package app.graphml.serializer;

import app.graph.view.EdgeRealizer;

/**
 * {@link RealizerSerializer} for edges drawn as straight lines; the polyline serializer, tried first, takes them while it is registered.
 */
public class LineSerializer extends AbstractSerializer {
  public String getElementName() {
    return "Line";
  }

  public String getNamespaceUri() {
    return "http://www.vendor.example/xml/graphml";
  }

  public Class getRealizerClass() {
    return EdgeRealizer.class;
  }
}
