package app.graph.core;

/**
 * Something whose content can be edited in place.
 */
public interface Editable {
}
