/*
 * Pairs a mouse event with a world point given by the caller. Except for the world coordinates,
 * every getter reads straight through to the wrapped MouseEvent, so its type, source, time,
 * modifiers, clicks, popup flag and button stay those of the original event.
 */
package app.graph.view;

import java.awt.event.MouseEvent;

/**
 * A mouse event at a world point.
 */
public class PointerEventSource implements PointerEvent {
    private final MouseEvent event;
    private final double worldX;
    private final double worldY;

    /**
     * The world point is stored as passed and is not worked out here from the event's screen
     * position.
     */
    public PointerEventSource(MouseEvent event, double worldX, double worldY) {
        this.event = event;
        this.worldX = worldX;
        this.worldY = worldY;
    }

    public double getWorldX() {
        return worldX;
    }

    public double getWorldY() {
        return worldY;
    }

    /**
     * Returns the AWT event id, such as MouseEvent.MOUSE_PRESSED.
     */
    public int getEventType() {
        return event.getID();
    }

    public Object getSource() {
        return event.getSource();
    }

    public long getWhen() {
        return event.getWhen();
    }

    public int getModifiers() {
        return event.getModifiers();
    }

    public int getClickCount() {
        return event.getClickCount();
    }

    public boolean isPopupTrigger() {
        return event.isPopupTrigger();
    }

    public int getButton() {
        return event.getButton();
    }
}
