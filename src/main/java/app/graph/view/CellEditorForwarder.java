package app.graph.view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.CellEditorListener;

/**
 * Tells a TreeNodeEditor when its cell editor stops or cancels.
 */
class CellEditorForwarder implements CellEditorListener {
    private final TreeNodeEditor editor;

    CellEditorForwarder(TreeNodeEditor editor) {
        this.editor = editor;
    }

    public void editingStopped(ChangeEvent e) {
        editor.cellEditingStopped();
    }

    public void editingCanceled(ChangeEvent e) {
        editor.cellEditingCanceled();
    }
}
