/*
 * Holds an edge label's drag state. The constructor copies the locator, position, angle and edit
 * context from the parameters, and places a copy of the stored bounds at the mouse location plus
 * the grab offset. computeBounds asks the locator for bounds at the current position, while
 * updatePosition asks it for the position that matches the current bounds.
 */
package app.graph.view;

import app.graph.geom.Bounds;
import app.geom.MousePoint;
import app.reflect.Locatable;

/**
 * Holds the state of an edge label while it is moved: its locator, orientation,
 * edit context and current bounds.
 */
final class HandleState {
    final EdgeLabel label;
    final PortLocator portLocator;
    final Position angle;
    final EditContext context;
    Bounds bounds;
    Position position;

    HandleState(HandleParams params, HandleEvent event) {
        // Grab offset between the event point and the stored offset, added to the location below.
        double dx = event.getX() - HandleParams.getOffsetX(params);
        double dy = event.getY() - HandleParams.getOffsetY(params);

        MousePoint location = HandleParams.getLocation(params);

        label = (EdgeLabel) event.getItem();
        portLocator = HandleParams.getPortLocator(params);
        position = HandleParams.getPosition(params);
        angle = HandleParams.getAngle(params);
        context = HandleParams.getContext(params);
        bounds = new Bounds(HandleParams.getBounds(params));
        if (portLocator.isRotated()) {
            // Turning by 2π minus the angle equals turning back by the angle; this happens for
            // rotated locators only.
            bounds.rotate(2 * Math.PI - angle.getAngle());
        }
        bounds.setLocation(location.getX() + dx, location.getY() + dy);
    }

    double getZoom() {
        return context.getZoom() / getBaseZoom();
    }

    double getBaseZoom() {
        return context.getView().getZoom();
    }

    MousePoint convertPoint(Locatable model) {
        return context.toViewPoint(model, bounds.getAnchor());
    }

    Bounds computeBounds() {
        EdgeRealizer realizer = label.getRealizer();
        return portLocator.computeBounds(bounds.getSize(), realizer, realizer.getSourcePort(), realizer.getTargetPort(), position);
    }

    void updatePosition() {
        position = portLocator.computePosition(bounds, label.getRealizer(), position, (byte) 2);
    }
}
