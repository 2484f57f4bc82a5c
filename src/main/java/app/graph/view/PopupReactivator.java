package app.graph.view;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Hands the view back to the popup handler's parent mode once the menu closes; while the mouse
 * button is still down, the handler does so on its release.
 */
class PopupReactivator implements PopupMenuListener, Runnable {
    private final AbstractPopupMouseHandler handler;

    PopupReactivator(AbstractPopupMouseHandler handler) {
        this.handler = handler;
        // A new menu starts with no hand-back left over from an earlier one.
        AbstractPopupMouseHandler.setDeferredReactivation(handler, null);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        ((JPopupMenu) e.getSource()).removePopupMenuListener(this);
        // A release that closes the menu, picking an item, goes to the menu and not to the handler.
        AWTEvent current = EventQueue.getCurrentEvent();
        if (AbstractPopupMouseHandler.isPressed(handler)
                && !(current instanceof MouseEvent && current.getID() == MouseEvent.MOUSE_RELEASED)) {
            AbstractPopupMouseHandler.setDeferredReactivation(handler, this);
        } else {
            run();
        }
    }

    public void run() {
        AbstractPopupMouseHandler.setDeferredReactivation(handler, null);
        handler.reactivateParent();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
