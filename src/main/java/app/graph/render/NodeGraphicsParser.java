/*
 * Builds each realizer from the graph's node defaults and changes only what the section gives, so
 * keys that are absent keep the default values, except x and y.
 */
package app.graph.render;

import app.graph.ColorUtil;
import app.graph.view.Graph;
import app.graph.view.HotSpotTarget;

/**
 * Handles a node's graphics section: center x and y, size w and h, fill and outline colours.
 */
public class NodeGraphicsParser extends GraphElement {
    private final Graph graph;

    public NodeGraphicsParser(Graph graph) {
        this.graph = graph;
    }

    public HotSpotTarget getNodeRealizer() {
        HotSpotTarget realizer = graph.getNodeDefaults().createRealizer();
        // With only one of w and h given, the other keeps the default's size; for example, w 60
        // alone on a 30 by 30 default gives 60 by 30.
        if (attributes.containsKey("w") || attributes.containsKey("h")) {
            realizer.setSize(attributes.containsKey("w") ? getDouble("w") : realizer.getWidth(),
                    attributes.containsKey("h") ? getDouble("h") : realizer.getHeight());
        }
        // The center is always set, and a missing x or y reads as 0 through getDouble, putting
        // that coordinate at the origin.
        realizer.setCenter(getDouble("x"), getDouble("y"));
        if (attributes.containsKey("fill")) {
            realizer.setFillColor(ColorUtil.parseColor(getString("fill")));
        }
        if (attributes.containsKey("outline")) {
            realizer.setLineColor(ColorUtil.parseColor(getString("outline")));
        }
        return realizer;
    }
}
