/*
 * A graph node that may carry a Frame cell. The constructor links that cell back to this node,
 * createChild in a TreeGraph builds the child from a copy of the cell, and toString prefers the
 * cell's label.
 */
package app.graph.view;

import app.reflect.Graph;
import app.reflect.GraphNode;

class EditableNode extends GraphNode {
    Frame cell;

    /**
     * cellInfo may be null; cell then stays null, and createChild for a TreeGraph model requires a
     * non-null cell.
     */
    protected EditableNode(final TreeGraph model, final Frame cellInfo) {
        super(model);
        if (cellInfo != null) {
            cell = cellInfo;
            cellInfo.attach(this);
        }
    }

    public TreeGraph getModel() {
        return (TreeGraph) getGraph();
    }

    public GraphNode createChild(final Graph model) {
        if (model instanceof TreeGraph) {
            // Without a cell this line throws a NullPointerException, because cell is dereferenced
            // before any check.
            return ((TreeGraph) model).createNode(cell.copy());
        }
        return super.createChild(model);
    }

    public String toString() {
        // Falls back to the superclass text when there is no cell, the cell has no labels, or the
        // label is null or empty.
        if (cell != null && cell.labelCount() > 0) {
            final String label = cell.getLabel();
            if (label != null && label.length() > 0) {
                return label;
            }
        }
        return super.toString();
    }
}
