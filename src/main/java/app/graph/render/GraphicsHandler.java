package app.graph.render;

import app.graph.ColorUtil;
import app.graph.view.EdgeRealizer;

/**
 * Handles an edge's graphics section: the line colour, given as fill.
 */
public class GraphicsHandler extends GraphElement {
    public EdgeRealizer getEdgeRealizer() {
        EdgeRealizer realizer = new EdgeRealizer();
        if (attributes.containsKey("fill")) {
            realizer.setLineColor(ColorUtil.parseColor(getString("fill")));
        }
        return realizer;
    }
}
