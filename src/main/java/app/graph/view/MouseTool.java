package app.graph.view;

import java.awt.event.MouseEvent;
import javax.swing.JComponent;

/**
 * Hands mouse events that reach a ViewPort on to a component it shows.
 */
abstract class MouseTool {
    private final JComponent component;

    MouseTool(ViewPort viewPort, JComponent component) {
        this.component = component;
    }

    JComponent getComponent() {
        return component;
    }

    abstract void handleMouseEvent(MouseEvent event, int modifiers);

    /**
     * Dispatches a copy of the event to the target at the given position in its own coordinates.
     */
    void dispatchMouse(JComponent target, MouseEvent event, int x, int y, int modifiers) {
        target.dispatchEvent(new MouseEvent(target, event.getID(), event.getWhen(), modifiers, x, y,
                event.getClickCount(), event.isPopupTrigger(), event.getButton()));
    }
}
