package app.graph.view;

import java.awt.Graphics2D;

final class PainterAdapter implements HotSpotListener {
	private final PainterOwner owner;
	
	PainterAdapter(PainterOwner owner) {
		this.owner = owner;
	}
	
	/**
	 * The id is ignored and painting goes straight to the owner.
	 */
	public void paint(Graphics2D graphics, int id, EdgeRealizer edge) {
		owner.paintEdge(graphics, edge);
	}

	public void paint(Graphics2D graphics, int id, HotSpotTarget node) {
		owner.paintNode(graphics, node);
	}
}
