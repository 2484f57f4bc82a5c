package app.graph.view;

import java.awt.Graphics2D;

final class PainterAdapter implements HotSpotListener {
	private final PainterOwner owner;
	
	PainterAdapter(PainterOwner owner) {
		this.owner = owner;
	}
	
	/**
	 * The width range is ignored and painting goes straight to the owner.
	 */
	public void paint(Graphics2D graphics, int widthRange, EdgeRealizer edge) {
		owner.paintEdge(graphics, edge);
	}

	public void paint(Graphics2D graphics, int widthRange, HotSpotTarget node) {
		owner.paintNode(graphics, node);
	}
}
