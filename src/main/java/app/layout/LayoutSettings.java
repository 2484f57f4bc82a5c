package app.layout;

/**
 * How a graph is laid out: compact or not, the spacing between nodes, animated or not, and
 * whether the views fit the result.
 */
public interface LayoutSettings {
    boolean isCompact();

    double getSpacing();

    boolean isAnimated();

    boolean isAutoFit();
}
