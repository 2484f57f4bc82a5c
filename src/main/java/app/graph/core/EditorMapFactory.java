package app.graph.core;

import app.reflect.GraphNode;
import app.reflect.NodeEditorMap;

/**
 * Makes editor maps.
 */
public final class EditorMapFactory {
    private EditorMapFactory() {
    }

    /**
     * A map that gives the one editor for every node.
     */
    public static NodeEditorMap create(final Object editor) {
        return new NodeEditorMap() {
            public Object get(GraphNode node) {
                return editor;
            }
        };
    }
}
