/*
 * Supplies the element name Frame, a namespace and the Frame class; AbstractSerializer does all
 * the matching and writing.
 */
package app.graphml.serializer;

import app.graph.view.Frame;

/**
 * {@link RealizerSerializer} for plain frames.
 */
public class FrameSerializer extends AbstractSerializer {
  public String getElementName() {
    return "Frame";
  }

  public String getNamespaceUri() {
    return "http://www.vendor.example/xml/graphml";
  }

  public Class getRealizerClass() {
    return Frame.class;
  }
}
