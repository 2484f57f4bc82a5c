package app.graph.view;

import app.defaults.DefaultNodeOps;
import app.ops.TreeOps;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;
import app.reflect.TreeContext;
import java.util.Map;

/**
 * Default implementations for TreeOps and TreeContext.
 * Delegates to the view graph's own copy/create methods based on instance types.
 */
public class DefaultTreeOps implements TreeOps, TreeContext {
    
    /**
     * Used for handles and edges whose graph is not a ViewGraph.
     */
    private static final TreeOps FALLBACK_OPS = new DefaultNodeOps();

    public Graph newNode() { return new ViewGraph(); }

    /**
     * Deliberately a no-op; nodes need no linking in this implementation.
     */
    public void linkNodes(Graph node, Graph context) {}

    /** Creates a copy of the given view graph, or an empty view graph for any other object. */
    public Graph copyNode(Object data) {
        return data instanceof ViewGraph ? new ViewGraph((ViewGraph) data) : new ViewGraph();
    }

    /** Creates a node, copying the node data if the given object is a node of a view graph. */
    public GraphNode createChildNode(Graph parent, Object parentData) {
        // Anything that is not a GraphNode, including null, counts as having no data to copy.
        GraphNode handle = (parentData instanceof GraphNode) ? (GraphNode) parentData : null;
        if (handle != null && handle.getGraph() instanceof ViewGraph) {
            ViewGraph source = (ViewGraph) handle.getGraph();
            // Once the source is a view graph node, parent must be a ViewGraph or the cast throws
            // ClassCastException.
            return ((ViewGraph) parent).createNode(copyRecord(source.copyNodeData(handle)));
        }
        return parent.createNode();
    }

    /** Creates a new edge from source to target, copying edge data if it's an edge of a view graph. */
    public Edge createEdge(Graph parent, GraphNode source, GraphNode target, Object edgeData) {
        if (edgeData instanceof Edge) {
            Edge edge = (Edge) edgeData;
            if (edge.getGraph() instanceof ViewGraph) {
                ViewGraph graph = (ViewGraph) edge.getGraph();
                return ((ViewGraph) parent).createEdge(source, target, copyFrame(graph.copyEdgeData(edge)));
            }
        }
        // Non-edge data, null, or an edge of another graph type gives a plain edge with no copied
        // data.
        return parent.createEdge(source, target);
    }

    public GraphNode createNodeFromHandle(Graph treeGraph, GraphNode oldHandle) {
        // oldHandle must not be null.
        app.reflect.Graph originalGraph = oldHandle.getGraph();
        if (originalGraph instanceof ViewGraph) {
            ViewGraph realGraph = (ViewGraph) originalGraph;
            HotSpotTarget data = realGraph.copyNodeData(oldHandle);
            // treeGraph must be a ViewGraph whenever the old handle belongs to one.
            return ((ViewGraph) treeGraph).createNode(copyRecord(data));
        }
        return FALLBACK_OPS.createNodeFromHandle(treeGraph, oldHandle);
    }

    public Edge createEdgeFrom(
            Graph treeGraph,
            GraphNode newSource,
            GraphNode newTarget,
            Edge oldEdge) {
        app.reflect.Graph originalGraph = oldEdge.getGraph();
        if (originalGraph instanceof ViewGraph) {
            ViewGraph realGraph = (ViewGraph) originalGraph;
            Frame data = realGraph.copyEdgeData(oldEdge);
            return ((ViewGraph) treeGraph).createEdge(newSource, newTarget, copyFrame(data));
        }
        return FALLBACK_OPS.createEdgeFrom(treeGraph, newSource, newTarget, oldEdge);
    }


    @Override
    public void linkNodesWithMaps(Graph source, Graph newTree, Map map, Map edgeMap) {
        // default does nothing
    }

    /**
     * Override point for how node data is copied; the default delegates to HotSpotTarget.copy().
     */
    protected HotSpotTarget copyRecord(HotSpotTarget record) {
        return record.copy();
    }

    /**
     * Override point for how edge data is copied; the default delegates to Frame.copy().
     */
    protected Frame copyFrame(Frame frame) {
        return frame.copy();
    }
}
