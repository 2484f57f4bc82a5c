package app.graph.view;

/**
 * A mode of a GraphView: it gets the view's mouse events while the view holds it.
 */
public interface Mode {
    void setActiveView(GraphView view);

    void setPushed(boolean pushed);

    void activate(boolean on);
}
