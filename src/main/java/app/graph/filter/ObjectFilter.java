package app.graph.filter;

/**
 * Decides which objects pass.
 */
public interface ObjectFilter {
    boolean accept(Object value);
}
