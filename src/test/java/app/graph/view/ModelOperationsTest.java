/*
 * Tests operations that change the graph model. SelectNodesAction and GraphInfo grouping are
 * checked with undo, along with undo brackets around edge creation. LayoutRunner and
 * BridgedLayoutRunner run a layout and map elements between graphs, DefaultTreeOps copies view
 * data, and IntersectionOffsetFinder traces a ray to a node border.
 */
package app.graph.view;

import static org.junit.Assert.*;

import app.defaults.DefaultNodeOps;
import app.geom.MousePoint;
import app.layout.NodeLayout;
import app.reflect.Edge;
import app.reflect.GraphNode;
import app.view.grouping.GraphInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ModelOperationsTest {
    private final ViewFixture f = new ViewFixture();

    @Test
    public void selectNodesAppliesTheGraphInfoInOneUndoStep() {
        SelectNodesAction action = new SelectNodesAction(f.view);
        // With nothing selected, the action records no undo step.
        action.actionPerformed(null);
        assertFalse(f.graph.getUndoManager().canUndo());

        GraphInfo info = new GraphInfo(f.graph);
        // With b hidden and a selected, only a becomes a group node, and the whole change undoes
        // and redoes as one step.
        f.b.setHidden(true);
        f.a.setSelected(true);
        action.actionPerformed(null);
        assertTrue(info.isGroupNode(f.a));
        assertFalse(info.isGroupNode(f.b));
        assertTrue(info.isActive(f.graph));
        assertTrue(f.a.isSelected());
        f.graph.getUndoManager().undo();
        assertFalse(info.isGroupNode(f.a));
        f.graph.getUndoManager().redo();
        assertTrue(info.isGroupNode(f.a));
        assertEquals("SelectNodes", action.getValue(javax.swing.Action.NAME));
    }

    @Test
    public void undoBracketsRecordEdgeInsertionsAndGroupChanges() {
        // Creating an edge between beginUndo and endUndo makes one undoable step, and redo puts
        // the same edge object back at index 1, after the fixture's edge.
        f.graph.beginUndo();
        Edge e = f.graph.createEdge(f.b, f.a);
        f.graph.endUndo();
        f.graph.getUndoManager().undo();
        assertFalse(f.graph.getEdges().contains(e));
        f.graph.getUndoManager().redo();
        assertSame(e, f.graph.getEdges().get(1));

        GraphInfo info = new GraphInfo(f.graph);
        GraphNode folder = info.createFolderNode(f.graph);
        app.reflect.BaseGraph inner = info.extractGraph(folder);
        info.restoreGraph(folder, inner);
        // A single undo reverts apply, turning the folder back into a leaf whose inner graph is
        // still the same object.
        info.apply(f.graph, Arrays.asList(folder));
        assertTrue(info.isGroupNode(folder));
        assertFalse(info.isLeafNode(folder));
        f.graph.getUndoManager().undo();
        assertTrue(info.isLeafNode(folder));
        assertSame(inner, info.extractGraph(folder));
    }

    @Test
    public void layoutRunnerLaysOutInsideAnUpdateBracketAndRefreshesViews() {
        final List steps = new ArrayList();
        final GraphView view = new GraphView(f.graph) {
            public void updateView() {
                steps.add("update");
            }
        };
        LayoutRunner runner = new LayoutRunner() {
            public Graph getOriginalGraph() {
                return f.graph;
            }

            public Graph getGraph() {
                return f.graph;
            }

            // Records the layouted flag seen during layout; the expected "layout:false" shows that
            // execute clears the flag before laying out, even though it was set to true
            // beforehand.
            protected void doLayout() {
                steps.add("layout:" + f.graph.isLayouted());
                // Throws only once the step list holds more than three entries, which first
                // happens on the second execute, so that run exercises a failing layout.
                if (steps.size() > 3) {
                    throw new IllegalStateException("layout failed");
                }
            }

            public GraphNode toLayoutNode(GraphNode n) {
                return n;
            }

            public GraphNode fromLayoutNode(GraphNode n) {
                return n;
            }

            public Edge fromLayoutEdge(Edge e) {
                return e;
            }

            public Edge toLayoutEdge(Edge e) {
                return e;
            }
        };
        f.graph.setLayouted(true);
        runner.execute();
        assertEquals("layout:false", steps.get(0));
        assertEquals(45, f.graph.getRealizer(f.b).getX(), 1e-9);
        assertTrue(f.graph.isLayouted());
        assertEquals("update", steps.get(steps.size() - 1));
        assertEquals(-20, view.getWorldRect().getX(), 1e-9);
        try {
            runner.execute();
            fail();
        } catch (IllegalStateException expected) {
        }
        steps.clear();
        // After the failed run, commit is expected to refresh the view exactly once.
        f.graph.commit();
        assertEquals(Arrays.asList("update"), steps);
    }

    @Test
    public void bridgedRunnerMapsBothWaysAndRebuildsTheCopyEachRun() {
        final ViewGraph copy = new ViewGraph();
        BridgedLayoutRunner runner = new BridgedLayoutRunner(f.graph, new DefaultTreeOps(), copy) {
            protected void doLayout() {
            }
        };
        runner.setLayoutSettings(null);
        // Running twice still leaves two nodes in the copy, so each run rebuilds the copy rather
        // than adding to it.
        runner.execute();
        runner.execute();
        assertEquals(2, copy.getNodes().size());
        // Mapping works both ways: a layout node belongs to the copy and maps back to the
        // original, the copy keeps the original width of 40, and the copied edge ends at the copy
        // of b.
        GraphNode la = runner.toLayoutNode(f.a);
        assertSame(copy, la.getGraph());
        assertSame(f.a, runner.fromLayoutNode(la));
        assertEquals(40, copy.getRealizer(la).getWidth(), 0);
        Edge le = runner.toLayoutEdge(f.edge);
        assertSame(f.edge, runner.fromLayoutEdge(le));
        assertSame(runner.toLayoutNode(f.b), le.getTarget());
    }

    @Test
    public void treeOpsCopyViewDataAndFallBackToPlainElements() {
        DefaultTreeOps ops = new DefaultTreeOps();
        // copyNode yields a new ViewGraph with two nodes; child nodes and edges created in it get
        // realizers of their own, with the text carried over.
        ViewGraph target = (ViewGraph) ops.copyNode(f.graph);
        assertEquals(2, target.getNodes().size());
        GraphNode child = ops.createChildNode(target, f.a);
        assertEquals("A", target.getRealizer(child).getText());
        assertNotSame(f.graph.getRealizer(f.a), target.getRealizer(child));
        Edge e = ops.createEdge(target, child, child, f.edge);
        assertNotSame(f.graph.getRealizer(f.edge), target.getRealizer(e));
        // For a plain app.reflect.Graph, createNodeFromHandle returns a node that belongs to that
        // graph.
        app.reflect.Graph plain = new app.reflect.Graph();
        GraphNode p = ops.createNodeFromHandle(plain, plain.createNode());
        assertSame(plain, p.getGraph());
        assertTrue(ops.newNode() instanceof ViewGraph);

        TreeGraph tree = new TreeGraph();
        HotSpotTarget cell = new HotSpotTarget();
        GraphNode node = tree.createNode(cell);
        assertSame(node, cell.getNode());
        // Until the cell has text, the node prints as the default class name and hash; afterwards
        // it prints the cell text.
        assertTrue(node.toString().startsWith("app.graph.view.EditableNode@"));
        cell.setText("cell");
        assertEquals("cell", node.toString());
        assertTrue(((EditableNode) node).createChild(tree) instanceof EditableNode);
    }

    @Test
    public void intersectionOffsetFinderTracesTheRayToTheBorder() {
        IntersectionOffsetFinder finder = new IntersectionOffsetFinder(f.graph, true, false);
        finder.edge = f.edge;
        NodeLayout area = new NodeLayout() {
            public double getWidth() {
                return 40;
            }

            public double getHeight() {
                return 40;
            }
        };
        // For a 40 by 40 area the border on the x axis lies at 20, half the width, so a ray from
        // (60, 0) heading in -x hits (20, 0); a start point inside the area yields null.
        assertNull(finder.computeOffset(area, 5, 5, 1, 0));
        MousePoint p = finder.computeOffset(area, 60, 0, -1, 0);
        assertEquals(20, p.x, 1e-9);
        assertEquals(0, p.y, 1e-9);
        assertNull(finder.computeOffset(new NodeLayout() {
            public double getWidth() {
                return 10;
            }

            public double getHeight() {
                return 40;
            }
        }, 60, 0, -1, 0));
    }
}
