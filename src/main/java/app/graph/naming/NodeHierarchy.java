package app.graph.naming;

import app.reflect.GraphNode;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves where graph parts stand in the node hierarchy. The root is null: a node without a
 * parent stands at the top level.
 */
public class NodeHierarchy {
    private final Map parents = new HashMap();

    public GraphNode resolveRoot(Context ctx) {
        return null;
    }

    public GraphNode parentOf(Context ctx, GraphNode node) {
        return (GraphNode) parents.get(node);
    }

    public void setParent(GraphNode node, GraphNode parent) {
        parents.put(node, parent);
    }

    /**
     * The nearest node that holds both ends, or the root.
     */
    public GraphNode resolveEndpoint(Context ctx, GraphNode source, GraphNode target) {
        for (GraphNode a = parentOf(ctx, source); a != null; a = parentOf(ctx, a)) {
            for (GraphNode b = parentOf(ctx, target); b != null; b = parentOf(ctx, b)) {
                if (a == b) {
                    return a;
                }
            }
        }
        return resolveRoot(ctx);
    }
}
