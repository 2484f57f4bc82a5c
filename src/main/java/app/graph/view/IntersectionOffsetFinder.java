package app.graph.view;

import app.geom.MousePoint;
import app.layout.NodeLayout;
import app.reflect.Edge;
import java.awt.geom.Point2D;

/**
 * Computes an offset for the end point of an edge at the realizer of one of its ends.
 */
final class IntersectionOffsetFinder implements app.layout.OffsetCalculator {
	private Graph graph;
	private boolean useTarget;
	private boolean allowOffset;
	/**
	 * Must be set before computeOffset, which dereferences it on every call.
	 */
	Edge edge;
	/**
	 * Reused output buffer for findIntersection, so one instance cannot serve concurrent calls.
	 */
	Point2D.Double pointBuffer = new Point2D.Double();

	IntersectionOffsetFinder(Graph graph, boolean allowOffset, boolean useTarget) {
		this.graph = graph;
		this.useTarget = useTarget;
		this.allowOffset = allowOffset;
	}

	/**
	 * Returns null for no adjustment. Otherwise the result is an offset relative to the realizer's
	 * center.
	 */
	public MousePoint computeOffset(NodeLayout relevantArea, double mx, double my, double dx, double dy) {
		boolean flag = HotSpotTarget.FLAG;
		// the realizer at the chosen end of the edge
		HotSpotTarget connector;
		if (useTarget) {
			connector = graph.getRealizer(edge.getTarget());
			if (flag) {
				connector = graph.getRealizer(edge.getSource());
			}
		} else {
			connector = graph.getRealizer(edge.getSource());
		}

		double x = connector.getCenterX();
		double y = connector.getCenterY();

		// the offset point already lies inside the realizer
		if (connector.containsPoint(x + mx, y + my))
			return null;

		// only areas of the same size as the realizer are handled
		if (connector.getWidth() != relevantArea.getWidth() || connector.getHeight() != relevantArea.getHeight())
			return null;

		// we shoot a ray along (mx,my) until we find the first hit
		// but that does not work if the start point is already inside
		double startX = x + mx - dx * 5.0;
		// Backs the start off five steps along (dx,dy). For example, offset (30,0) with direction
		// (1,0) starts at center x + 25.
		double startY = y + my - dy * 5.0;

		// determine the maximum length
		double length = 10.0 + Math.max(connector.getWidth(), connector.getHeight());

		double ex = x;
		double ey = y;
		// we trace the ray
		double m = 0;
		boolean found = false;
		// Steps are whole multiples of (dx,dy), and the limit is twice the larger side plus 10. A
		// 40x20 realizer allows up to 100 steps.
		while (m < 2.0 * length) {
			double qx = startX + m * dx;
			double qy = startY + m * dy;
			boolean hit = connector.containsPoint(qx, qy);
			if (flag) {
				found = hit;
				break;
			}
			if (hit) {
				ex = qx;
				ey = qy;

				// we push the start point
				startX = ex - 2.0 * dx;
				startY = ey - 2.0 * dy;

				found = true;
				break;
			}
			++m;
		}

		if (found) { // we find the intersection: pick the next one relative to start point
			if (connector.findIntersection(ex, ey, startX, startY, pointBuffer)) {
				return new MousePoint(pointBuffer.x - x, pointBuffer.y - y);
			} else {
				// No intersection was found on the segment, so the original offset is returned
				// unchanged.
				return new MousePoint(mx, my);
			}
		} else if (allowOffset) {
			// no intersection found -> first intersection with the (mx,my)-intersection
			if (connector.findIntersection(x, y, x + mx, y + my, pointBuffer)) {
				return new MousePoint(pointBuffer.x - x, pointBuffer.y - y);
			} else {
				return new MousePoint(mx, my);
			}
		}
		// no intersection and offset mouse point not allowed -> no adjustment
		return null;
	}
}
