package app.view.grouping;

import app.graph.naming.NodeHierarchy;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;
import app.reflect.BaseGraph;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The node hierarchy of a graph: group nodes (open) hold the nodes whose parent they are, leaf
 * (folder) nodes hold a graph of their own. A graph has at most one, found through of(graph).
 */
public class GraphInfo extends NodeHierarchy {
    private static final Map INFOS = new WeakHashMap();

    private final Graph graph;
    private final Set groupNodes = new HashSet();
    private final Map innerGraphs = new HashMap();
    private final Set activeGraphs = new HashSet();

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
        innerGraphs.put(node, new Graph());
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

    public boolean isLeafNode(GraphNode node) {
        return innerGraphs.containsKey(node);
    }

    /**
     * Takes the leaf's graph away; the node is then no leaf.
     */
    public BaseGraph extractGraph(GraphNode node) {
        return (BaseGraph) innerGraphs.remove(node);
    }

    /**
     * Makes the node a leaf that holds the graph.
     */
    public void restoreGraph(GraphNode node, BaseGraph graph) {
        groupNodes.remove(node);
        innerGraphs.put(node, graph);
    }

    public void restoreGroup(GraphNode node) {
        innerGraphs.remove(node);
        groupNodes.add(node);
    }

    /**
     * Makes the node a plain one, neither group nor leaf.
     */
    public void removeNode(GraphNode node) {
        groupNodes.remove(node);
        innerGraphs.remove(node);
    }

    public boolean isActive(Graph g) {
        return activeGraphs.contains(g);
    }

    /**
     * Makes the nodes group nodes, recording each change as an undoable edit of a view graph,
     * and marks this info active on the graph.
     */
    public void apply(Graph g, List nodes) {
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            if (g instanceof app.graph.view.Graph) {
                app.graph.view.Graph view = (app.graph.view.Graph) g;
                view.addChange(view.createGroupEdit(node, this));
            }
            restoreGroup(node);
        }
        activeGraphs.add(g);
    }
}
