/*
 * A one-shot popup listener. When the menu starts to hide, it unregisters itself and removes the
 * owner's listener from the owner's component as a motion listener, a mouse listener, or both,
 * according to the two flags given at construction. Cancel and show events are ignored.
 */
package app.graph.view;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Removes the recorded mouse listeners of an {@link EditMode} once the popup menu
 * becomes invisible.
 */
class PopupMenuCleanupListener implements PopupMenuListener {
    private final JPopupMenu popup;
    private final boolean recordMotion;
    private final boolean recordMouse;
    private final EditMode owner;

    PopupMenuCleanupListener(EditMode mode, JPopupMenu popup, boolean motion, boolean mouse) {
        owner = mode;
        this.popup = popup;
        recordMotion = motion;
        recordMouse = mouse;
    }

    public void popupMenuCanceled(PopupMenuEvent event) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
        // Removing itself first makes the cleanup run once per registration.
        popup.removePopupMenuListener(this);
        if (recordMotion) EditMode.getComponent(owner).removeMouseMotionListener(EditMode.getListener(owner));
        if (recordMouse) EditMode.getComponent(owner).removeMouseListener(EditMode.getListener(owner));
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
    }
}
