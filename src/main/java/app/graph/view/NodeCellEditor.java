package app.graph.view;

import javax.swing.CellEditor;
import javax.swing.JComponent;

/**
 * Edits a node's user object in place, with the component it gives for the node's cell.
 */
public interface NodeCellEditor extends CellEditor {
    JComponent getNodeCellEditorComponent(GraphView view, Frame cell, Object userObject, boolean selected);
}
