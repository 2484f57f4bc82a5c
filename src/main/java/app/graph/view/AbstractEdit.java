package app.graph.view;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * An undoable change of a graph; it can always be undone and redone again.
 */
abstract class AbstractEdit extends AbstractUndoableEdit {
    public boolean canUndo() {
        return true;
    }

    public boolean canRedo() {
        return true;
    }
}
