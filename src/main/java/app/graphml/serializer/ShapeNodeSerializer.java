package app.graphml.serializer;

import app.graph.view.HotSpotTarget;

/**
 * {@link RealizerSerializer} for plain node realizers, drawn as a shape.
 */
public class ShapeNodeSerializer extends AbstractSerializer {
  public String getElementName() {
    return "ShapeNode";
  }

  public String getNamespaceUri() {
    return "http://www.vendor.example/xml/graphml";
  }

  public Class getRealizerClass() {
    return HotSpotTarget.class;
  }
}
