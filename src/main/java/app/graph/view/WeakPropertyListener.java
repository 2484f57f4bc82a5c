/*
 * Relays property changes through weak references, so the listener keeps neither the edit action,
 * the graph nor the label alive. Each change takes the event's new value as text. When the graph
 * and label are still reachable, it records the label's model as a change inside one undo block.
 * It then sets the text through the action, or directly on the label if the action is gone.
 */
package app.graph.view;

import app.reflect.IconModelChange;
import app.reflect.LabelModelChange;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

/**
 * A {@link java.beans.PropertyChangeListener} that holds its targets weakly. On a change it
 * records the label's model state as a change of the graph and applies the new text to the label.
 */
class WeakPropertyListener implements PropertyChangeListener {
    private final WeakReference sourceRef;
    private final WeakReference graphRef;
    private final WeakReference labelRef;

    WeakPropertyListener(StartEditAction source, Graph graph, LabelData label) {
        sourceRef = new WeakReference(source);
        graphRef = new WeakReference(graph);
        labelRef = new WeakReference(label);
    }

    public void propertyChange(PropertyChangeEvent event) {
        // The new value is cast to String, so a value of another type fails with
        // ClassCastException.
        notifyChange((StartEditAction) sourceRef.get(), (Graph) graphRef.get(), (LabelData) labelRef.get(),
                (String) event.getNewValue());
    }

    private static void notifyChange(StartEditAction source, Graph graph, LabelData label, String text) {
        boolean flag = HotSpotTarget.FLAG;
        // If the graph or the label has been collected, the change is dropped.
        if (graph != null && label != null) {
            graph.beginUndo();
            try {
                boolean iconLabel = label instanceof IconLabelInfo;
                if (iconLabel) {
                    IconLabelInfo ilm = (IconLabelInfo) label;
                    graph.addChange(new IconModelChange(ilm.getModel()).createEdit());
                }
                if ((!iconLabel || flag) && label instanceof EdgeLabel) {
                    graph.addChange(new LabelModelChange(((EdgeLabel) label).getModel()).createEdit());
                }
                if (source == null) {
                    label.setText(text);
                    if (flag) {
                        source.setLabelText(label, text);
                    }
                } else {
                    source.setLabelText(label, text);
                }
            } finally {
                // Closed in finally, so the undo block ends even if recording or setting the text
                // throws.
                graph.endUndo();
            }
        }
    }
}
