package app.graph.view;

/**
 * Places a port by ratios of its node's size, within a port location model.
 */
public class NodeScaledModel implements ModelElement {
    final PortLocationModel portModel;
    final double ratioX;
    final double ratioY;

    public NodeScaledModel(PortLocationModel portModel, double ratioX, double ratioY) {
        this.portModel = portModel;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public PortLocation getModel() {
        return portModel;
    }

    public boolean equals(Object o) {
        if (!(o instanceof NodeScaledModel)) {
            return false;
        }
        NodeScaledModel m = (NodeScaledModel) o;
        return portModel.equals(m.portModel) && ratioX == m.ratioX && ratioY == m.ratioY;
    }

    public int hashCode() {
        return portModel.hashCode() * 31 + Double.valueOf(ratioX).hashCode() * 17 + Double.valueOf(ratioY).hashCode();
    }
}
