package app.graph.render;

import app.graph.view.Graph;
import app.graph.view.HotSpotTarget;
import app.graph.view.IconLabelInfo;
import app.reflect.GraphNode;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Bean for representing nodes during building of the graph.
 */
public class NodeBuilder extends GraphElement {
    protected Graph graph;
    protected HotSpotTarget nodeRealizer;
    protected NodeGraphicsParser nodeGraphics;
    protected Map nodeMap;
    protected LabelParser labelGraphics;

    private GraphNode node;

    private List labelMaps = new ArrayList();

    private static Hashtable anchorCodes = new Hashtable(11);

    static {
        anchorCodes.put("c", (byte) 100);
        anchorCodes.put("n", (byte) 108);
        anchorCodes.put("nw", (byte) 104);
        anchorCodes.put("ne", (byte) 105);
        anchorCodes.put("w", (byte) 111);
        anchorCodes.put("sw", (byte) 107);
        anchorCodes.put("s", (byte) 109);
        anchorCodes.put("se", (byte) 106);
    }

    /**
     * Create a node builder.
     *
     * @param graph   node creator
     * @param nodeMap map to put the created node into
     */
    public NodeBuilder(Graph graph, Map nodeMap) {
        // Child parsers are registered under the section keys they handle, so LabelGraphics and
        // graphics sections reach labelGraphics and nodeGraphics.
        this.nodeMap = nodeMap;
        this.graph = graph;
        nodeGraphics = new NodeGraphicsParser(graph.getGraphicsContext());
        labelGraphics = new LabelParser();
        addChild("LabelGraphics", labelGraphics);
        addChild("graphics", nodeGraphics);
    }

    @Override
    public void reset() {
        // Clears the per-node state so one builder can be reused for the next node without
        // carrying over its realizer or label maps.
        super.reset();
        nodeRealizer = null;
        node = null;
        labelMaps.clear();
    }

    @Override
    public void onElementClosed(GraphElement child) {
        // A finished graphics section supplies the realizer the node will be created with.
        if (child == nodeGraphics) {
            nodeRealizer = nodeGraphics.getNodeRealizer();
        }

        // Each LabelGraphics section is copied out as its own map and the parser is cleared, so
        // the next section starts empty; two sections give two labels.
        if (child == labelGraphics) {
            labelMaps.add(labelGraphics.getResult());
            labelGraphics.resetAttributes();
        }
    }

    protected void addLabels() {
        if (nodeRealizer == null) {
            return;
        }

        String name = getString("label");
        if (name.length() > 0) {
            nodeRealizer.setText(name);
        }
        if (labelGraphics != null) {
            for (int i = 0; i < labelMaps.size(); i++) {
                Map labelMap = (Map) labelMaps.get(i);
                // A label is created only when the realizer holds fewer than i + 1 labels; the
                // values are then applied to its label at index i.
                if (nodeRealizer.getLabelCount() < i + 1) {
                    nodeRealizer.addLabel(nodeRealizer.createLabel());
                }
                IconLabelInfo label = nodeRealizer.getLabel(i);
                labelGraphics.setAttributes(labelMap);
                labelGraphics.applyLabelAttributes(label);
                // An index_label shows the node's id in place of its own text.
                if ("index_label".equals(labelMap.get("type"))) {
                    label.setText(Integer.toString(getInt("id")));
                }
            }
        }
    }

    /**
     * Emit the node.
     */
    public void addNode() {
        // Without a graphics section the node gets the graph's default realizer, so addLabels
        // never sees null from here.
        if (nodeRealizer == null) {
            nodeRealizer = graph.getNodeDefaults().createRealizer();
        }
        node = graph.createNode(nodeRealizer);
        addLabels();
        Object id = attributes.get("id");
        if (id != null) {
            nodeMap.put(id, node);
            // the name is only registered for nodes without an id
            return;
        }
        Object name = attributes.get("name");
        if (name != null) {
            nodeMap.put(name, node);
        }
    }

    /**
     * get node.
     *
     * @return the node
     */
    public Object getNode() {
        return node;
    }

}
