/*
 * Draws each line passed to accept onto the Graphics2D given at construction.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LineDrawer implements LineConsumer {
	private final Graphics2D graphics;
	private final LineRenderingHost host;

	LineDrawer(final LineRenderingHost host, final Graphics2D graphics) {
		this.host = host;
		this.graphics = graphics;
	}

	/**
	 * Strokes the line using the graphics' current stroke, paint and transform.
	 */
	public void accept(final Line2D line) {
		graphics.draw(line);
	}


}
