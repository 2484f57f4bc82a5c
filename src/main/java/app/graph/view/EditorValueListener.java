package app.graph.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * On a property change, applies the editor's pending value to the old view
 * graph, clears the pending value and cancels editing.
 */
class EditorValueListener implements PropertyChangeListener {
    private final ValueEditor editor;

    EditorValueListener(ValueEditor editor) {
        this.editor = editor;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Without a pending value or an old ViewGraph, nothing is applied and the value is kept.
        if (ValueEditor.pendingValue(editor) != null && evt.getOldValue() instanceof ViewGraph) {
            ViewGraph oldTree = (ViewGraph) evt.getOldValue();
            oldTree.applyEdit(ValueEditor.pendingValue(editor));
            // Cleared so the same value cannot be applied twice.
            ValueEditor.setPendingValue(editor, null);
        }
        // Editing is cancelled on every change, applied or not.
        editor.cancelEditing();
    }
}
