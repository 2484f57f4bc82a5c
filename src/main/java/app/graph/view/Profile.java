/*
 * Groups the components that edges of a PropertyHolder work with, under a name fixed at
 * construction. Apart from the final name, every field is package-private and mutable, and it
 * starts as null.
 */
package app.graph.view;

import app.layout.NodeLayout;

/**
 * A named set of the components that edges of a PropertyHolder work with.
 */
public class Profile {
    final String name;
    NodeRenderer nodeRenderer;
    LabelModel labelModel;
    PortModel portModel;
    EdgeRouter edgeRouter;
    /**
     * PropertyHolder.paint tests this for null and then falls back to the realizer's own painting.
     */
    EdgePainter edgePainter;
    PathCalculator pathCalculator;
    NodeLayout nodeLayout;
    HitTester hitTester;
    LabelRenderer labelRenderer;
    ArrowPainter arrowPainter;
    BendHandler bendHandler;
    PathModel pathModel;
    EdgeLayouter edgeLayouter;
    ProfileListener profileListener;
    EdgeMapper edgeMapper;
    Router router;

    /**
     * A new profile has only its name and no components.
     */
    Profile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
