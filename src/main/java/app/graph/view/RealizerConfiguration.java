/*
 * Bundles the components a NodeRealizer works with, under a name fixed at construction. Every
 * field except the final name is package-private and mutable, and it stays null until it is set.
 */
package app.graph.view;

import app.graph.view.shape.ShapeModel;

/**
 * A named set of the components a NodeRealizer works with.
 */
public class RealizerConfiguration {
    final String name;
    NodeLabelModel labelModel;
    LocatorFactory locatorFactory;
    HotSpotStyled hotSpotStyled;
    EdgeStyle edgeStyle;
    NodeStyle nodeStyle;
    EdgePathModel edgePathModel;
    UserDataSerializer userDataSerializer;
    BoundsListener boundsListener;
    NodeBoundsModel nodeBoundsModel;
    SelectionModel selectionModel;
    FillModel fillModel;
    ShapeModel shapeModel;
    NodeDataModel nodeDataModel;
    RealizerListener realizerListener;
    NodeConfigurator nodeConfigurator;
    PortStyleModel portStyleModel;
    RealizerFactory realizerFactory;

    /**
     * Only the name is set, so a configuration starts with no components at all.
     */
    RealizerConfiguration(String name) {
        this.name = name;
    }
}
