package app.graph.view;

/**
 * A port of a node that can be selected.
 */
public class NodePort {
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
