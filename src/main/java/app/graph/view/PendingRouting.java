package app.graph.view;

/**
 * Holds a routing together with its edit acceptor and two flags.
 */
final class PendingRouting
{
    /**
     * Mutable, package-visible fields, stored exactly as passed in.
     */
    Routing routing;
    EditAcceptor style;
    boolean flag1;
    boolean flag2;
    
    
    PendingRouting(Routing routing, EditAcceptor acceptor, boolean sourceEnds, boolean targetEnds)
    {
        this.routing = routing;
        this.style = acceptor;
        this.flag1 = sourceEnds;
        this.flag2 = targetEnds;
    }
}
