package app.graph.view;

/**
 * A handle for a coordinate: its key, where along the key's span it sits, whether it runs
 * reversed, and its value.
 */
class CoordinateHandle implements Handle {
    final CoordinateKey key;
    final double ratio;
    final AnchorPoint anchor;
    final boolean reversed;
    final double value;
    final Drawable curve;

    CoordinateHandle(CoordinateKey key, double ratio, AnchorPoint anchor, boolean reversed, double value, Drawable curve) {
        this.key = key;
        this.ratio = ratio;
        this.anchor = anchor;
        this.reversed = reversed;
        this.value = value;
        this.curve = curve;
    }
}
