package app.graph.view;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.ElementCursor;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;
import app.view.grouping.GraphInfo;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * A graph whose nodes and edges each have a realizer that says how they look.
 */
public class Graph extends app.reflect.Graph {
    private final Map nodeRealizers = new HashMap();
    private final Map edgeRealizers = new HashMap();
    private final HotSpotTarget nodeDefaults = new HotSpotTarget();
    private final EdgeRealizer edgeDefaults = new EdgeRealizer();
    private URL baseUrl;
    private final List views = new ArrayList();
    private final List drawables = new ArrayList();
    private final UndoManager undoManager = new UndoManager();
    private CompoundEdit undoBracket;
    private int undoDepth;
    private int updateDepth;
    private boolean layouted;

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
        if (undoDepth > 0) {
            addChange(new EdgeInsertEdit(this, edge));
        }
        return edge;
    }

    /**
     * Opens an undo bracket: the changes recorded until the matching endUndo undo as one.
     * Edges created inside it are recorded.
     */
    public void beginUndo() {
        if (undoDepth++ == 0) {
            undoBracket = new CompoundEdit();
        }
    }

    public void endUndo() {
        if (--undoDepth == 0) {
            undoBracket.end();
            undoManager.addEdit(undoBracket);
            undoBracket = null;
            commit();
        }
    }

    public void addChange(UndoableEdit edit) {
        if (undoBracket != null) {
            undoBracket.addEdit(edit);
        } else {
            undoManager.addEdit(edit);
        }
    }

    /**
     * An edit that returns the node to the group, leaf or plain state it has now.
     */
    public UndoableEdit createGroupEdit(GraphNode node, GraphInfo info) {
        return new GroupNodeEdit(node, info);
    }

    public UndoManager getUndoManager() {
        return undoManager;
    }

    /**
     * Opens an update bracket: commits wait until the matching endUpdate, which commits.
     */
    public void beginUpdate() {
        updateDepth++;
    }

    public void endUpdate() {
        if (--updateDepth == 0) {
            commit();
        }
    }

    public boolean isLayouted() {
        return layouted;
    }

    public void setLayouted(boolean layouted) {
        this.layouted = layouted;
    }

    /**
     * Forgets the layout: the graph counts as not laid out until one is done.
     */
    public void clearLayoutCache() {
        layouted = false;
    }

    public boolean isSelectable(GraphNode node) {
        return !node.isHidden();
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

    public void setSelected(GraphNode node, boolean selected) {
        node.setSelected(selected);
    }

    public void setSelected(Edge edge, boolean selected) {
        edge.setSelected(selected);
    }

    public void selectLabel(LabelData label, boolean selected) {
        label.selected = selected;
    }

    public NodeCursor allNodes() {
        return new NodeCursor(getNodes());
    }

    public NodeCursor selectedNodes() {
        List selected = new ArrayList();
        for (Iterator it = getNodes().iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            if (node.isSelected()) {
                selected.add(node);
            }
        }
        return new NodeCursor(selected);
    }

    public EdgeList selectedEdges() {
        List selected = new ArrayList();
        for (Iterator it = getEdges().iterator(); it.hasNext(); ) {
            Edge edge = (Edge) it.next();
            if (edge.isSelected()) {
                selected.add(edge);
            }
        }
        return new EdgeList(selected);
    }

    /**
     * Whether a node, an edge or a label of one is selected.
     */
    public boolean hasSelectedItems() {
        if (selectedNodes().size() > 0 || selectedEdges().size() > 0) {
            return true;
        }
        for (Iterator it = labels().iterator(); it.hasNext(); ) {
            if (((LabelData) it.next()).selected) {
                return true;
            }
        }
        return false;
    }

    public void unselectAll() {
        for (Iterator it = getNodes().iterator(); it.hasNext(); ) {
            ((GraphNode) it.next()).setSelected(false);
        }
        for (Iterator it = getEdges().iterator(); it.hasNext(); ) {
            ((Edge) it.next()).setSelected(false);
        }
        for (Iterator it = labels().iterator(); it.hasNext(); ) {
            ((LabelData) it.next()).selected = false;
        }
    }

    private List labels() {
        List labels = new ArrayList();
        for (Iterator it = getNodes().iterator(); it.hasNext(); ) {
            HotSpotTarget r = getRealizer((GraphNode) it.next());
            for (int i = 0; i < r.getLabelCount(); i++) {
                labels.add(r.getLabel(i));
            }
        }
        for (Iterator it = getEdges().iterator(); it.hasNext(); ) {
            EdgeRealizer r = getRealizer((Edge) it.next());
            for (int i = 0; i < r.getLabelCount(); i++) {
                labels.add(r.getLabel(i));
            }
        }
        return labels;
    }

    /**
     * The smallest rectangle that holds every node's frame.
     */
    public Rectangle getBoundingBox() {
        Rectangle box = null;
        for (Iterator it = getNodes().iterator(); it.hasNext(); ) {
            Rectangle r = getRealizer((GraphNode) it.next()).getBounds();
            box = box == null ? r : box.union(r);
        }
        return box == null ? new Rectangle() : box;
    }

    /**
     * Adds a drawable that the views paint over the graph, in world coordinates.
     */
    public void addDrawable(Drawable drawable) {
        drawables.add(drawable);
    }

    public void removeDrawable(Drawable drawable) {
        drawables.remove(drawable);
    }

    List getDrawables() {
        return drawables;
    }

    public void addView(DiagramHost view) {
        views.add(view);
    }

    /**
     * A cursor over the views that show this graph.
     */
    public ElementCursor getElementCursor() {
        return new ElementCursor(views);
    }

    /**
     * Brings every view of this graph up to date with it, once no update bracket is open.
     */
    public void commit() {
        if (updateDepth > 0) {
            return;
        }
        for (ElementCursor c = getElementCursor(); c.hasMore(); c.next()) {
            ((DiagramHost) c.current()).updateView();
        }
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
