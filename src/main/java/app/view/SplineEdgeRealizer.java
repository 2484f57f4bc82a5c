package app.view;

import app.graph.view.EdgeRealizer;

/**
 * An edge realizer whose path is drawn as a smooth curve.
 */
public class SplineEdgeRealizer extends EdgeRealizer {
}
