package app.graph.view;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import javax.swing.JComponent;

/**
 * Lets an edge realizer be dragged from a component, as its first label's text; while the drag
 * runs, the realizer is the dragged edge, and a DragEndHandler clears it when the drag ends.
 */
public class DragSupport implements DragGestureListener {
    private final EdgeRealizer realizer;
    private EdgeRealizer draggedEdge;

    public DragSupport(JComponent source, EdgeRealizer realizer) {
        this.realizer = realizer;
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(source, DnDConstants.ACTION_COPY, this);
    }

    public void dragGestureRecognized(DragGestureEvent e) {
        draggedEdge = realizer;
        String text = realizer.getLabelCount() > 0 ? realizer.getLabel(0).getText() : "";
        e.startDrag(null, new StringSelection(text), new DragEndHandler(this, realizer));
    }

    static EdgeRealizer getDraggedEdge(DragSupport support) {
        return support.draggedEdge;
    }

    static void setDraggedEdge(DragSupport support, EdgeRealizer edge) {
        support.draggedEdge = edge;
    }
}
