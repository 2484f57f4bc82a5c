package app.graphml.serializer;

import app.graph.view.HotSpotTarget;

/**
 * {@link RealizerSerializer} for node realizers drawn as a panel; tried before the shape node serializer.
 */
public class PanelNodeSerializer extends AbstractSerializer {
  public String getElementName() {
    return "PanelNode";
  }

  public String getNamespaceUri() {
    return "http://www.vendor.example/xml/graphml";
  }

  public Class getRealizerClass() {
    return HotSpotTarget.class;
  }
}
