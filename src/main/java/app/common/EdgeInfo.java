package app.common;

/**
 * Describes an edge to be created.
 */
public interface EdgeInfo {
}
