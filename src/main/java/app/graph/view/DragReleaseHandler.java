/*
 * Ends the owner's drag by calling endDrag(true) on every mouse release, whatever the button or
 * position, and passes the parent mode owner to InputHandler.
 */
package app.graph.view;

import java.awt.event.MouseEvent;

class DragReleaseHandler extends InputHandler
{
    private final DragOwner owner;
    
    
    DragReleaseHandler(final DragOwner owner, final ModeOwner parent)
    {
        super(parent);
        this.owner = owner;
    }
    
    
    public void mouseReleased(MouseEvent evt)
    {
        owner.endDrag(true);
    }
    
    
    // ignores the mouse entering the view
    public void mouseEntered(MouseEvent evt)
    {
    }
    
}
