/*
 * Stores a polyline as path segments built from a flat x,y array: the first point becomes a move
 * (kind 0) and each later point a line (kind 1). Reversing builds a new list from the points in
 * the opposite order, and copying reverses twice. The read and append methods walk the segments in
 * stored order.
 */
package app.graph.view;

import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

/**
 * The path segments of a polyline: a move to the first point, then a line to each next one.
 */
class SegmentList implements PathSegments {
    private final List segments = new ArrayList();

    SegmentList(double[] points) {
        // Reads pairs only while a y follows the x, so an odd trailing value is ignored; {0,0,
        // 5,0, 5,5} gives three segments with kinds 0, 1, 1.
        for (int i = 0; i + 1 < points.length; i += 2) {
            PathSegment segment = new PathSegment();
            segment.kind = (byte) (i == 0 ? 0 : 1);
            segment.pointX = points[i];
            segment.pointY = points[i + 1];
            segments.add(segment);
        }
    }

    public int size() {
        return segments.size();
    }

    public PathSegments reversed() {
        // Rebuilt through the constructor, so the old last point becomes the new move and kinds
        // are reassigned rather than copied.
        double[] points = new double[2 * size()];
        for (int i = 0; i < size(); i++) {
            PathSegment s = (PathSegment) segments.get(size() - 1 - i);
            points[2 * i] = s.pointX;
            points[2 * i + 1] = s.pointY;
        }
        return new SegmentList(points);
    }

    public PathSegments copy() {
        // Reversing twice gives the original order again, in a new list with fresh segments.
        return reversed().reversed();
    }

    /**
     * Reads the points, x then y, and returns how many there are.
     */
    public int readCoords(double[] coords) {
        // coords must hold at least 2*size() values; the return value counts points, not array
        // entries.
        double[] point = new double[2];
        for (int i = 0; i < size(); i++) {
            ((PathSegment) segments.get(i)).getCoordinates(point);
            coords[2 * i] = point[0];
            coords[2 * i + 1] = point[1];
        }
        return size();
    }

    public int readFloatCoords(float[] coords) {
        float[] point = new float[2];
        for (int i = 0; i < size(); i++) {
            ((PathSegment) segments.get(i)).getFloatCoordinates(point);
            coords[2 * i] = point[0];
            coords[2 * i + 1] = point[1];
        }
        return size();
    }

    public void appendTo(GeneralPath path) {
        for (int i = 0; i < size(); i++) {
            ((PathSegment) segments.get(i)).appendTo(path);
        }
    }
}
