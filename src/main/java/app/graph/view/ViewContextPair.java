package app.graph.view;

/**
 * Combines a <code>Graph</code> and its associated <code>ViewContext</code>
 * to a single object.
 * @see Graph
 * @see app.graph.view.ViewContext
 */
final class ViewContextPair
{
    /**
     * Both references are final and have no setters. The constructor accepts null for either.
     */
    private final Graph graph;
    private final ViewContext context;
    
    
    /**
     * Creates a new instance.
     * @param graph The <code>Graph</code>.
     * @param context The <code>ViewContext</code>.
     */
    public ViewContextPair(Graph graph, ViewContext context)
    {
        this.graph  = graph;
        this.context = context;
    }
    
    
    /**
     * @return the <code>Graph</code> passed to the constructor.
     */
    public Graph getGraph()
    {
        return graph;
    }
    
    
    /**
     * @return the <code>ViewContext</code> passed to the constructor.
     */
    public ViewContext getContext()
    {
        return context;
    }
    
}
