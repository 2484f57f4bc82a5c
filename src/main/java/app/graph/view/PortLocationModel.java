package app.graph.view;

/**
 * A port location with its policy (1 discrete, 2 boundary, 3 boundary center, 4 boundary
 * inside, 5 free).
 */
public class PortLocationModel implements PortLocation {
    private byte policy;

    public byte getPolicy() {
        return policy;
    }

    public void setPolicy(byte policy) {
        this.policy = policy;
    }

    public static NodeScaledModel of(ModelElement element) {
        return (NodeScaledModel) element;
    }

    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((PortLocationModel) o).policy == policy;
    }

    public int hashCode() {
        return policy;
    }
}
