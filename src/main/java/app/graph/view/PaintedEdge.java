package app.graph.view;

/**
 * The path of an edge as it is painted.
 */
public class PaintedEdge {
    private final PathSegments segments;

    public PaintedEdge(PathSegments segments) {
        this.segments = segments;
    }

    public PathSegments getSegments() {
        return segments;
    }
}
