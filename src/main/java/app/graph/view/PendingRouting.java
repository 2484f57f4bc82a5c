package app.graph.view;

/**
 * Holds a routing together with its edit acceptor and whether to reset its source and target ends.
 */
final class PendingRouting
{
    /**
     * Mutable, package-visible fields, stored exactly as passed in.
     */
    Routing routing;
    EditAcceptor acceptor;
    boolean sourceEnds;
    boolean targetEnds;
    
    
    PendingRouting(Routing routing, EditAcceptor acceptor, boolean sourceEnds, boolean targetEnds)
    {
        this.routing = routing;
        this.acceptor = acceptor;
        this.sourceEnds = sourceEnds;
        this.targetEnds = targetEnds;
    }
}
