package app.reflect;

/**
 * Tells which cell editor edits a node, or null for none.
 */
public interface NodeEditorMap {
    Object get(GraphNode node);
}
