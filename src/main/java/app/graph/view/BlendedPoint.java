package app.graph.view;

import app.geom.MousePoint;

/**
 * Point that is a linear combination of a base point and a delta point.
 */
final class BlendedPoint implements Blendable
{
    private final BoundsFactory mapper;
    private final double baseX;
    private final double baseY;
    private final double deltaX;
    private final double deltaY;
    double x;
    double y;
    
    
    /**
     * Creates a new instance based on the given <code>Mapper</code> and points.
     * @param mapper The <code>Mapper</code> returned by {@link #getMapper()}.
     * @param baseAnchor The base point.
     * @param deltaAnchor The delta point.
     */
    BlendedPoint(final BoundsFactory mapper, final MousePoint baseAnchor,
            final MousePoint deltaAnchor)
    {
        this.mapper = mapper;
        // Coordinates are copied here, so later changes to the anchors do not move this point.
        this.baseX = baseAnchor.getX();
        this.baseY = baseAnchor.getY();
        // Starts at the base point, the same as blend(1, 0).
        this.x     = baseX;
        this.y     = baseY;
        
        this.deltaX = deltaAnchor.getX();
        this.deltaY = deltaAnchor.getY();
    }
    
    
    /**
     * @see app.graph.view.Blendable#getMapper()
     */
    public Mapper getMapper()
    {
        return mapper;
    }
    
    
    /**
     * Sets the point to the base point weighted by <code>start</code> plus
     * the delta point weighted by <code>end</code>.
     */
    void blend(final double start, final double end)
    {
        // blend(1, 0) gives the base point, blend(0, 1) the delta point and blend(0.5, 0.5) their
        // midpoint. The weights need not sum to 1.
        this.x = baseX * start + deltaX * end;
        this.y = baseY * start + deltaY * end;
    }
    
}
