package app.graph.render;

/**
 * A handler for one kind of GML section.
 */
public interface ElementContext {
}
