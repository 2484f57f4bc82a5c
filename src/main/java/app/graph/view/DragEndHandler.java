package app.graph.view;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler
  extends DragSourceAdapter 
{
  private final EdgeRealizer edgeRealizer;
  private final DragSupport outer;
  
  DragEndHandler(
    DragSupport outer, EdgeRealizer edgeRealizer)
  { this.outer = outer; this.edgeRealizer = edgeRealizer; }
  
  /**
   * clears the dragged edge once the drag that started with it has ended.
   */
  public void dragDropEnd(DragSourceDropEvent e)
  {
    // Identity check: the edge is cleared only if it is still this drag's edge, so an older drag
    // ending cannot clear a newer one.
    if(DragSupport.getDraggedEdge(outer) == edgeRealizer)
    {
      DragSupport.setDraggedEdge(outer, null);
      DragSupport.setDraggedEdge(outer, null);
    }
  }
}
