package app.graphml.serializer;

import app.view.SplineEdgeRealizer;

/**
 * {@link RealizerSerializer} for edges whose realizer is a
 * {@link SplineEdgeRealizer}.
 *
 * @see RealizerSerializer
 * @see SplineEdgeRealizer
 */
public class SplineEdgeSerializer extends AbstractSerializer {

  /**
   * Returns the element name of the edge's representation.
   *
   * @return the edge's element name
   */
  public String getElementName() {
    // Together with getNamespaceUri, this names the element RealizerWriteHandler opens for a
    // matching realizer.
    return "SplineEdge";
  }

  /**
   * Returns the namespace URI of the edge's representation.
   *
   * @return the namespace URI.
   */
  public String getNamespaceUri() {
    return "http://www.vendor.example/xml/graphml";
  }

  /**
   * Returns the realizer class handled by this serializer.
   *
   * @return the {@link SplineEdgeRealizer} class.
   */
  public Class getRealizerClass() {
    // Changing this class changes which realizers this serializer is meant for.
    return SplineEdgeRealizer.class;
  }
}
