package app.graph.core;

/**
 * Something that can be selected.
 */
public interface Selectable {
}
