/*
 * Holds the two end points of an edge yet to be created, and their ports; the fields are fixed at
 * construction, and other classes of the package read them through the static accessors below.
 */
package app.graph.view;

import app.common.EdgeInfo;
import app.common.EndPoint;
import app.common.Port;

/**
 * Describes an edge to be created: the points it runs between and the ports at them.
 */
public class EdgeDescriptor implements EdgeInfo {
    private final EndPoint source;
    private final EndPoint target;
    private final Port sourcePort;
    private final Port targetPort;

    /**
     * Each argument is stored as given, null included, with no checks.
     */
    public EdgeDescriptor(EndPoint source, EndPoint target, Port sourcePort, Port targetPort) {
        this.source = source;
        this.target = target;
        this.sourcePort = sourcePort;
        this.targetPort = targetPort;
    }

    static EndPoint sourceOf(EdgeDescriptor d) {
        return d.source;
    }

    static EndPoint targetOf(EdgeDescriptor d) {
        return d.target;
    }

    static Port sourcePortOf(EdgeDescriptor d) {
        return d.sourcePort;
    }

    static Port targetPortOf(EdgeDescriptor d) {
        return d.targetPort;
    }
}
