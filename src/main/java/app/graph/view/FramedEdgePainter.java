package app.graph.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

/**
 * Paints an edge as a filled body outlined by a thin frame. The body is the stroked path merged
 * with those arrow shapes that allow it.
 */
public class FramedEdgePainter extends AbstractEdgePainter {

	/**
	 * The property key under which an edge realizer may store its fill color.
	 */
	public static final String FILL_COLOR_KEY = "FramedEdgePainter.fillColor";

	/**
	 * Draws the given edge.
	 */
	protected void paintEdge(EdgeRealizer edge, PaintedEdge e, GeneralPath path, Graphics2D graphics, boolean antialiasing) {
		if(paintOutline(edge, graphics, antialiasing)) {
			paintFramedPath(edge, graphics, path, antialiasing);
		}
		
		if(strokePath(edge, graphics, antialiasing)) {
			paintFramedPath(edge, graphics, path, antialiasing);
		}
	}

	protected void paintFramedPath(EdgeRealizer edge, Graphics2D graphics, GeneralPath path, boolean antialiasing) {
		Paint paint = graphics.getPaint();
		Stroke stroke = graphics.getStroke();

		// The body width follows whatever stroke is in effect on entry.
		Area bodyArea = new Area(stroke.createStrokedShape(path));
		// arrows whose shape cannot be merged into the body are painted separately
		boolean separateSourceArrow = false;
		boolean separateTargetArrow = false;
		
		Arrow sourceArrow = edge.getSourceArrow();
		if (sourceArrow != Arrow.NONE) {
			Shape arrowShape = sourceArrow.getShape();
			// Arrows with no shape, and the four kinds rejected by isDrawableArrow, are drawn on
			// top after the frame instead of being merged.
			if (arrowShape == null || !isDrawableArrow(sourceArrow)) {
				separateSourceArrow = true;
			}
			else {
				AffineTransform arrowTransform = sourceArrowTransform(edge, path, sourceArrow, antialiasing);
				bodyArea.add(new Area(arrowTransform.createTransformedShape(arrowShape)));				
			}
		}
		
		Arrow targetArrow = edge.getTargetArrow();
		if (targetArrow != Arrow.NONE) {
			Shape arrowShape = targetArrow.getShape();
			if (arrowShape == null || !isDrawableArrow(targetArrow)) {
				separateTargetArrow = true;
			}
			else {
				AffineTransform arrowTransform = targetArrowTransform(edge, path, targetArrow, antialiasing);
				bodyArea.add(new Area(arrowTransform.createTransformedShape(arrowShape)));				
			}
		}

		GeneralPath bodyPath = new GeneralPath();
		// The Area union removes overlaps, so the frame traces only the outer contour and not the
		// join between line and arrow.
		bodyPath.append(bodyArea.getPathIterator(null), false);
		
		// The body is filled first so the frame is drawn over the edge of the fill.
		fillPath(edge, graphics, path, bodyPath, antialiasing);

		// fillPath may have changed the paint. Restoring it lets the frame use the caller's paint.
		graphics.setPaint(paint);

		strokeFrame(edge, graphics, path, bodyPath, antialiasing);

		// The frame stroke is undone so that separate arrows use the original stroke and paint.
		graphics.setStroke(stroke);
		
		graphics.setPaint(paint);
		
		if (separateSourceArrow) {
			drawSourceArrow(edge, graphics, path, sourceArrow, sourceArrowTransform(edge, path, sourceArrow, antialiasing));
		}
		if (separateTargetArrow) {
			drawTargetArrow(edge, graphics, path, targetArrow, targetArrowTransform(edge, path, targetArrow, antialiasing));
		}
	}

	/**
	 * Strokes the edge shape.
	 */
	protected void strokeFrame(EdgeRealizer edge, Graphics2D graphics, GeneralPath path, GeneralPath bodyPath, boolean antialiasing) {
		graphics.setStroke(getFrameStroke(edge, antialiasing));
		graphics.draw(bodyPath);
	}

	/**
	 * Fills the edge shape.
	 */
	protected void fillPath(EdgeRealizer edge, Graphics2D graphics, GeneralPath path, GeneralPath bodyPath, boolean antialiasing) {
		Paint fillPaint = getFillPaint(edge, antialiasing);
		if (fillPaint != null) {
			graphics.setPaint(fillPaint);
			graphics.fill(bodyPath);
		}
	}

	/**
	 * Returns the affine transformation that will be applied to the source
	 * arrow that is drawn to the given graphics object.
	 */
	protected AffineTransform sourceArrowTransform(EdgeRealizer edge, GeneralPath path, Arrow sourceArrow, boolean antialiasing) {
		return edge.arrowTransform(path, sourceArrow, sourceArrowOffset(edge, sourceArrow, antialiasing), true);
	}

	/**
	 * Returns the offset used to place the source arrow.
	 */
	protected double sourceArrowOffset(EdgeRealizer edge, Arrow sourceArrow, boolean antialiasing) {
		// Adds half a unit when antialiased, so a line width of 2 gives an offset of 2.5.
		return edge.getLineWidth() + (antialiasing ? 0.5 : 0.0);
	}

	/**
	 * Returns the affine transformation that will be applied to the target
	 * arrow that is drawn to the given graphics object.
	 */
	protected AffineTransform targetArrowTransform(EdgeRealizer edge, GeneralPath path, Arrow targetArrow, boolean antialiasing) {
		return edge.arrowTransform(path, targetArrow, targetArrowOffset(edge, targetArrow, antialiasing), false);
	}

	/**
	 * Returns the offset used to place the target arrow.
	 */
	protected double targetArrowOffset(EdgeRealizer edge, Arrow targetArrow, boolean antialiasing) {
		return edge.getLineWidth() + (antialiasing ? 0.5 : 0.0);
	}

	/**
	 * Tells whether the arrow's shape can be merged into the framed edge body.
	 */
	private boolean isDrawableArrow(Arrow arrow) {
		return Arrow.SIMPLE != arrow && Arrow.CIRCLE != arrow && Arrow.DELTA != arrow && Arrow.DIAMOND != arrow;
	}

	/**
	 * Paints the source arrow.
	 */
	protected void drawSourceArrow(EdgeRealizer edge, Graphics2D graphics, GeneralPath path, Arrow sourceArrow, AffineTransform transform) {
		sourceArrow.paint(graphics, transform);
	}

	/**
	 * Paints the target arrow.
	 */
	protected void drawTargetArrow(EdgeRealizer edge, Graphics2D graphics, GeneralPath path, Arrow targetArrow, AffineTransform transform) {
		targetArrow.paint(graphics, transform);
	}

	/**
	 * Returns the fill paint, or null if the edge should not be filled.
	 */
	protected Paint getFillPaint(EdgeRealizer edge, boolean antialiasing) {
		if(edge instanceof PropertyHolder) {
			Object object = ((PropertyHolder) edge).getProperty(FILL_COLOR_KEY);
			// Only a Color is accepted. Any other property value, or none, leaves the edge
			// unfilled.
			if (object instanceof Color) {
				return (Color) object;
			}
		}
		
		return null;
	}

	/**
	 * Returns a stroke for the frame.
	 */
	protected Stroke getFrameStroke(EdgeRealizer edge, boolean antialiasing) {
		LineStyle lineStyle = edge.getLineStyle();

		// Type 127 keeps the edge's caps, join, miter limit and dash pattern at width 1. Other
		// types are rebuilt at width 1.
		if (lineStyle.getType() == 127) {
			return new BasicStroke(1.0f, lineStyle.getEndCap(), lineStyle.getLineJoin(), lineStyle.getMiterLimit(), lineStyle.getDashArray(), lineStyle.getDashPhase());
		}
		
		    return LineStyle.of(1, lineStyle.getType());
	}

	/**
	 * Returns a stroke for the outline.
	 */
	protected Stroke getOutlineStroke(EdgeRealizer edge, boolean antialiasing) {
		LineStyle lineStyle = edge.getLineStyle();

		// Type 0 is used as is. Otherwise the width is rounded and the type forced to 0, so 2.6
		// becomes 3.
		if (lineStyle.getType() == 0) {
			return lineStyle;
		} else {
			return LineStyle.of(Math.round(lineStyle.getLineWidth()), (byte) 0);
		}
	}
}
