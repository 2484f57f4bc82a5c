package app.graphml.serializer;

import app.graph.view.EdgeRealizer;

/**
 * {@link RealizerSerializer} for plain edge realizers, whose path is a polyline.
 */
public class PolylineSerializer extends AbstractSerializer {
  public String getElementName() {
    return "PolyLineEdge";
  }

  public String getNamespaceUri() {
    return "http://www.vendor.example/xml/graphml";
  }

  public Class getRealizerClass() {
    return EdgeRealizer.class;
  }
}
