/*
 * Mouse tool that hands an event to its component only when the hit tester accepts the event's
 * world position.
 */
package app.graph.view;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Mouse tool that forwards events to the component when the hit tester reports a hit.
 */
final class MouseHitHandler extends MouseTool {
	private final ComponentHitTester hitTester;
	private final ViewPort viewPort;

	MouseHitHandler(ViewPort viewPort, ComponentHitTester hitTester, JComponent component) {
		super(viewPort, component);
		this.viewPort = viewPort;
		this.hitTester = hitTester;
	}
	
	public void handleMouseEvent(MouseEvent event, int modifiers) {
		Rectangle2D.Double bounds = new Rectangle2D.Double();
		hitTester.fillBounds(bounds);
		
		// Screen pixels are mapped to world coordinates; the hit tester fills focus, which becomes
		// the dispatched position.
		double x = viewPort.toWorldX(event.getX());
		double y = viewPort.toWorldY(event.getY());
		Point focus = new Point();
		if (hitTester.hitTest(getComponent(), x, y, focus)) {
			super.dispatchMouse(getComponent(), event, focus.x, focus.y, modifiers);
		}
	}
	
	/**
	 * Mirrors whatever cursor the wrapped component currently shows.
	 */
	public Cursor getCursor() {
		return getComponent().getCursor();
	}
}
