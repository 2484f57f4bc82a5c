package app.graph.view;

/**
 * Places the labels of a realizer.
 */
public class LabelModel {
    /**
     * The label at the index of the frame's labels, or null.
     */
    public static Label findLabel(Frame frame, int index) {
        if (frame instanceof HotSpotTarget && index < ((HotSpotTarget) frame).getLabelCount()) {
            return ((HotSpotTarget) frame).getLabel(index);
        }
        return null;
    }
}
