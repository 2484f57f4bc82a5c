/*
 * On each property change it hears, it passes the focus manager's current permanent focus owner to
 * TreeNodeEditor.cancelIfOutsideOf, which decides whether the editor's session ends; the listener
 * keeps no state.
 */
package app.graph.view;

import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Ends a TreeNodeEditor's session when the permanent focus leaves its view.
 */
class FocusOwnerListener implements PropertyChangeListener {
    private final TreeNodeEditor editor;
    private final KeyboardFocusManager focusManager;

    FocusOwnerListener(TreeNodeEditor editor, KeyboardFocusManager focusManager) {
        this.editor = editor;
        this.focusManager = focusManager;
    }

    public void propertyChange(PropertyChangeEvent e) {
        TreeNodeEditor.cancelIfOutsideOf(editor, focusManager.getPermanentFocusOwner());
    }
}
