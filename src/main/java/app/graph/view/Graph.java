package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph whose nodes and edges each have a realizer that says how they look.
 */
public class Graph extends app.reflect.Graph {
    private final Map nodeRealizers = new HashMap();
    private final Map edgeRealizers = new HashMap();
    private final HotSpotTarget nodeDefaults = new HotSpotTarget();
    private final EdgeRealizer edgeDefaults = new EdgeRealizer();
    private URL baseUrl;

    /**
     * Creates a node with a copy of the default node realizer.
     */
    public GraphNode createNode() {
        return createNode(nodeDefaults.createRealizer());
    }

    public GraphNode createNode(HotSpotTarget realizer) {
        GraphNode node = super.createNode();
        setRealizer(node, realizer);
        return node;
    }

    /**
     * Creates an edge with a copy of the default edge realizer.
     */
    public Edge createEdge(GraphNode source, GraphNode target) {
        Edge edge = super.createEdge(source, target);
        setRealizer(edge, edgeDefaults.createRealizer());
        return edge;
    }

    public HotSpotTarget getRealizer(GraphNode node) {
        return (HotSpotTarget) nodeRealizers.get(node);
    }

    public void setRealizer(GraphNode node, HotSpotTarget realizer) {
        realizer.node = node;
        nodeRealizers.put(node, realizer);
    }

    public EdgeRealizer getRealizer(Edge edge) {
        return (EdgeRealizer) edgeRealizers.get(edge);
    }

    public void setRealizer(Edge edge, EdgeRealizer realizer) {
        realizer.edge = edge;
        edgeRealizers.put(edge, realizer);
    }

    /**
     * The realizer that new nodes get a copy of.
     */
    public HotSpotTarget getNodeDefaults() {
        return nodeDefaults;
    }

    /**
     * The realizer that new edges get a copy of.
     */
    public EdgeRealizer getRealizerFactory() {
        return edgeDefaults;
    }

    /**
     * What node graphics are read against: this graph and its defaults.
     */
    public Graph getGraphicsContext() {
        return this;
    }

    /**
     * What relative icon locations in this graph's input resolve against.
     */
    public URL getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(URL url) {
        baseUrl = url;
    }
}
