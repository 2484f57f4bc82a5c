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
    private final Graph viewer;
    private final ViewContext context;
    
    
    /**
     * Creates a new instance.
     * @param viewer The <code>Graph</code>.
     * @param context The <code>ViewContext</code>.
     */
    public ViewContextPair(Graph viewer, ViewContext context)
    {
        this.viewer  = viewer;
        this.context = context;
    }
    
    
    /**
     * @return the <code>Graph</code> passed to the constructor.
     */
    public Graph getViewer()
    {
        return viewer;
    }
    
    
    /**
     * @return the <code>ViewContext</code> passed to the constructor.
     */
    public ViewContext getContext()
    {
        return context;
    }
    
}
