package app.graph.view;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * A path segment that either moves to or draws a line to a single point.
 */
final class PathSegment extends AbstractPathSegment
{
	// 0 moves to the point, any other kind draws a line to it
	byte kind;
	double pointX, pointY;

	public int getType()
	{
		return kind;
	}

	/**
	 * moveTo and lineTo take floats, so the double coordinates lose precision here. Kind 0 starts
	 * a new subpath; any other kind adds a line to the current one.
	 */
	public void appendTo(GeneralPath path)
	{
		if (kind == 0) {
			path.moveTo((float) pointX, (float) pointY);
			if (!HotSpotTarget.FLAG) {
				return;
			}
		}
		path.lineTo((float) pointX, (float) pointY);
	}

	public int getCoordinates(double[] coords)
	{
		coords[0] = pointX;
		coords[1] = pointY;
		return kind;
	}

	public int getFloatCoordinates(float[] coords)
	{
		coords[0] = (float) pointX;
		coords[1] = (float) pointY;
		return kind;
	}

	/**
	 * Writes the point into coords and transforms it in place, so coords must hold at least two
	 * values.
	 */
	int getTransformedFloatCoordinates(float[] coords, AffineTransform transform)
	{
		coords[0] = (float) pointX;
		coords[1] = (float) pointY;
		transform.transform(coords, 0, coords, 0, 1);
		return kind;
	}

	int getTransformedCoordinates(double[] coords, AffineTransform transform)
	{
		coords[0] = pointX;
		coords[1] = pointY;
		transform.transform(coords, 0, coords, 0, 1);
		return kind;
	}
}
