package app.graph.view;

/**
 * Wraps a coordinate value and two anchor points into a single object;
 * instances are ordered by the coordinate value.
 */
final class CoordinateKey implements Comparable {
    final double value;
    private final AnchorPoint first;
    private final AnchorPoint second;

    /**
     * Orders by value alone, so two keys with equal values but different anchors compare as equal.
     * Comparing with anything other than a CoordinateKey throws ClassCastException.
     */
    public int compareTo(Object o) {
        return app.common.Comparators.compare(value, ((CoordinateKey) o).value);
    }

    protected CoordinateKey(double value, AnchorPoint first, AnchorPoint second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    public Drawable getCurve() {
        return null;
    }

    public Handle createHandle(boolean reversed) {
        return new CoordinateHandle(this, 0.5, null, reversed, value, null);
    }

    static AnchorPoint getSecond(CoordinateKey key) {
        return key.second;
    }

    static AnchorPoint getFirst(CoordinateKey key) {
        return key.first;
    }
}
