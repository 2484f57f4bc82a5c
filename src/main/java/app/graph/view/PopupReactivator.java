package app.graph.view;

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
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        ((JPopupMenu) e.getSource()).removePopupMenuListener(this);
        if (AbstractPopupMouseHandler.isPressed(handler)) {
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
