package app.graph.view;

import app.reflect.Edge;

/**
 * An edge's label.
 */
public class EdgeLabel extends LabelData {
    EdgeRealizer owner;
    Object modelParameter;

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

    public void setModelParameter(Object parameter) {
        modelParameter = parameter;
    }

    public Object getModelParameter() {
        return modelParameter;
    }
}
