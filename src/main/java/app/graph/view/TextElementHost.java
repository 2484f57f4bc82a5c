package app.graph.view;

/**
 * An element a hit test finds: a realizer, its frame, and the model and index of its label.
 */
public interface TextElementHost {
    boolean isHidden();

    Frame getFrame();

    Object getModel();

    int getLabelIndex();
}
