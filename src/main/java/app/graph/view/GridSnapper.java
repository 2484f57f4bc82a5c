/*
 * Converts pointer movement into positions and grid-aligned offsets relative to a fixed origin,
 * with optional axis locking. snapX and snapY give the absolute position for a delta, and
 * computeOffsets rounds that position to the grid. maxOffset and minOffset reduce those offsets to
 * one magnitude.
 */
package app.graph.view;

import app.geom.MousePoint;
import app.geom.Offsets;

/**
 * Class to enforce snapping to a grid layout.
 */
class GridSnapper {
	private MousePoint origin;
	private boolean xFixed;
	private boolean yFixed;
	private double xStep;
	private double yStep;

	public GridSnapper(MousePoint origin, boolean xFixed, boolean yFixed, double xStep, double yStep) {
		this.origin = origin;
		this.xFixed = xFixed;
		this.yFixed = yFixed;
		this.xStep = xStep;
		this.yStep = yStep;
	}

	public GridSnapper(MousePoint origin, double xStep, double yStep) {
		this(origin, false, false, xStep, yStep);
	}

	public boolean isYFixed() {
		return yFixed;
	}

	public boolean isXFixed() {
		return xFixed;
	}

	public double getXStep() {
		return xStep;
	}

	public double getYStep() {
		return yStep;
	}

	public MousePoint snapPoint(double x, double y) {
		return new MousePoint(snapX(x), snapY(y));
	}

	public Offsets computeOffsets(double step, double dx, double dy) {
		double moveX = snapToGrid(snapX(dx), step);
		// A locked axis stays at origin.x, so this only fires when the origin is off the grid;
		// Double.MAX_VALUE then dominates maxOffset.
		if (isXFixed() && Math.abs(moveX) > 0.0) moveX = Double.MAX_VALUE;
		double moveY = snapToGrid(snapY(dy), step);
		if (isYFixed() && Math.abs(moveY) > 0.0) moveY = Double.MAX_VALUE;
		return new Offsets(moveX, moveY);
	}

	public double maxOffset(double step, double dx, double dy) {
		Offsets offsets = computeOffsets(step, dx, dy);
		return Math.max(Math.abs(offsets.getX()), Math.abs(offsets.getY()));
	}

	public double minOffset(double step, double dx, double dy) {
		Offsets offsets = computeOffsets(step, dx, dy);
		return Math.min(Math.abs(offsets.getX()), Math.abs(offsets.getY()));
	}

	public final double snapX(double dx) {
		if (isXFixed()) return origin.x;
		return origin.x + dx;
	}

	public final double snapY(double dy) {
		if (isYFixed()) return origin.y;
		return origin.y + dy;
	}

	/**
	 * Returns the shift from v to its nearest multiple of grid, e.g. v=17, grid=5: floor(3.9)=3,
	 * 15-17=-2; a grid of 0 gives NaN.
	 */
	private static double snapToGrid(double v, double grid) {
		return Math.floor(v / grid + 0.5) * grid - v;
	}
}
