package app.graph.view;

import app.reflect.Edge;
import java.awt.geom.Point2D;

/**
 * An edge's label.
 */
public class EdgeLabel extends LabelData {
    EdgeRealizer owner;
    Object modelParameter;

    public EdgeRealizer getRealizer() {
        return owner;
    }

    /**
     * The edge whose realizer holds this label.
     */
    public Edge getEdgeHost() {
        return owner == null ? null : owner.getEdge();
    }

    /**
     * The free-model parameter that puts the label at the given point.
     */
    public Object getModelParameterAt(double x, double y) {
        return new Point2(x, y);
    }

    /**
     * The middle of the edge's line.
     */
    Point2D anchor() {
        Point2D s = owner.getSourcePoint();
        Point2D t = owner.getTargetPoint();
        return new Point2D.Double((s.getX() + t.getX()) / 2, (s.getY() + t.getY()) / 2);
    }

    public void setModelParameter(Object parameter) {
        modelParameter = parameter;
    }
}
