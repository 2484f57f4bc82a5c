package app.view.grouping;

import app.graph.naming.f;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The node hierarchy of a graph: group nodes (open) and folder nodes (closed) hold the nodes
 * whose parent they are. A graph has at most one, found through of(graph).
 */
public class GraphInfo extends f {
    private static final Map INFOS = new WeakHashMap();

    private final Graph graph;
    private final Set groupNodes = new HashSet();
    private final Set folderNodes = new HashSet();

    public GraphInfo(Graph graph) {
        this.graph = graph;
        INFOS.put(graph, this);
    }

    public static GraphInfo of(Graph graph) {
        return (GraphInfo) INFOS.get(graph);
    }

    public GraphNode createGroupNode(Graph g) {
        GraphNode node = g.createNode();
        groupNodes.add(node);
        return node;
    }

    public GraphNode createChildGroupNode(GraphNode parent) {
        GraphNode node = createGroupNode(parent.getGraph());
        setParent(node, parent);
        return node;
    }

    public GraphNode createFolderNode(Graph g) {
        GraphNode node = g.createNode();
        folderNodes.add(node);
        return node;
    }

    public GraphNode createFolderNode(GraphNode parent) {
        GraphNode node = createFolderNode(parent.getGraph());
        setParent(node, parent);
        return node;
    }

    public Edge createEdge(GraphNode source, GraphNode target) {
        return graph.createEdge(source, target);
    }

    public boolean isGroupNode(GraphNode node) {
        return groupNodes.contains(node);
    }

    public boolean isFolderNode(GraphNode node) {
        return folderNodes.contains(node);
    }
}
