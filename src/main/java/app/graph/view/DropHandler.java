package app.graph.view;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Defines strategy by which a canvas component may be dropped into.
 */
public interface DropHandler
{
  /**
   * returns true if the proposed drag event is acceptable
   */
  public boolean acceptDrag(DropTargetDragEvent e);

  /**
   * returns true if the proposed drag event is understandable,
   * even if its not necessarily acceptable.
   */
  public boolean canDrag(DropTargetDragEvent e);
  
  /**
   * returns true if the drop results in a successful drop
   */
  public boolean acceptDrop(DropTargetDropEvent e);
  
  /**
   * gets a hint of the object result for the given drag operation.
   */
  public Object getDragHint(DropTargetDragEvent e);
  
  /**
   * gets the actual result of the given drop operation.
   */
  public Object getDropResult(DropTargetDropEvent e);
}
