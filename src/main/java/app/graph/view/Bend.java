package app.graph.view;

/**
 * A bend of an edge that can be selected.
 */
public class Bend {
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
