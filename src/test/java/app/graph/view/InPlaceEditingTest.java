/*
 * Tests editing graph elements in place and related realizer behaviour. TreeNodeEditor places a
 * cell editor component on the canvas and writes committed values into a UserObjectMap, and
 * ValueEditor hands a pending value to a replaced graph. StartEditAction turns a label edit into
 * one undoable change. The remaining tests cover Routing under an EditAcceptor, edge highlighting,
 * and hit testing through a registered realizer configuration.
 */
package app.graph.view;

import static org.junit.Assert.*;

import app.graph.anim.AnimationPlayer;
import app.reflect.Edge;
import app.reflect.GraphNode;
import app.reflect.UserObjectMap;
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Map;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import org.junit.Test;

public class InPlaceEditingTest {
    private final ViewFixture f = new ViewFixture();

    /**
     * A minimal node editor: DefaultCellEditor keeps the value in its JTextField, and
     * getNodeCellEditorComponent loads the node's user object through the delegate before
     * returning that field.
     */
    private static class TextEditor extends DefaultCellEditor implements NodeCellEditor {
        TextEditor() {
            super(new JTextField());
        }

        public JComponent getNodeCellEditorComponent(GraphView view, Frame cell, Object userObject, boolean selected) {
            delegate.setValue(userObject);
            return (JComponent) getComponent();
        }
    }

    @Test
    public void doubleClickEditsANodeAndStoppingStoresTheValue() {
        TextEditor editor = new TextEditor();
        UserObjectMap users = new UserObjectMap();
        users.put(f.a, "old");
        TreeNodeEditor mode = new TreeNodeEditor(editor, users);
        new ModeController(new ViewManager(f.view)).setMode(mode);
        JTextField field = (JTextField) editor.getComponent();

        // A two-click BUTTON1 event at (10, 10), on node a, starts editing; the field is parented
        // to the canvas and filled from the map.
        mode.mouseClicked(new MouseEvent(f.view.getCanvasComponent(), MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 2, false, MouseEvent.BUTTON1));
        assertTrue(mode.isCellEditing());
        assertSame(f.view.getCanvasComponent(), field.getParent());
        assertEquals("old", field.getText());
        field.setText("new");
        assertTrue(mode.stopCellEditing());
        assertEquals("new", users.get(f.a));
        assertNull(field.getParent());
        assertEquals(Arrays.asList(mode), f.view.getModes());

        assertTrue(mode.editNode(f.a, null));
        field.setText("discarded");
        mode.cancelCellEditing();
        assertEquals("new", users.get(f.a));
        assertFalse(mode.isCellEditing());

        assertTrue(mode.editNode(f.a, null));
        field.setText("kept");
        // A press at (200, 20), away from the field, ends the edit and commits the field text
        // instead of discarding it.
        mode.mousePressed(f.event(MouseEvent.MOUSE_PRESSED, 200, 20, false, 0));
        assertFalse(mode.isCellEditing());
        assertEquals("kept", users.get(f.a));

        assertTrue(mode.editNode(f.a, null));
        // Passing the editor's own field counts as inside, so the edit keeps running.
        TreeNodeEditor.cancelIfOutsideOf(mode, field);
        assertTrue(mode.isCellEditing());

        mode.cancelCellEditing();
        mode.mouseClicked(new MouseEvent(f.view.getCanvasComponent(), MouseEvent.MOUSE_CLICKED, 0, 0, 20, 20, 2, false, MouseEvent.BUTTON1));
        assertTrue(mode.isCellEditing());
    }

    @Test
    public void startingAnEditRepaintsTheCanvasSoTheFieldMovesOverTheNode() {
        final StringBuilder repainted = new StringBuilder();
        // Replaces the global RepaintManager with one that only counts dirty regions on a
        // CanvasComponent; the count is cleared after setMode, so only the repaints caused by
        // editNode remain.
        RepaintManager.setCurrentManager(new RepaintManager() {
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                if (c instanceof CanvasComponent) {
                    repainted.append('*');
                }
            }
        });
        try {
            TreeNodeEditor mode = new TreeNodeEditor(new TextEditor(), new UserObjectMap());
            new ModeController(new ViewManager(f.view)).setMode(mode);
            repainted.setLength(0);
            assertTrue(mode.editNode(f.a, null));
        } finally {
            // Runs in finally so that the global RepaintManager is reset even when an assertion
            // fails, which keeps the change from reaching other tests.
            RepaintManager.setCurrentManager(null);
        }
        assertTrue(repainted.length() > 0);
    }

    @Test
    public void pendingValueGoesToTheReplacedGraph() {
        ValueEditor editor = new ValueEditor();
        JPanel host = new JPanel();
        // The editor tracks the host's "graph" client property, and replacing the graph while a
        // value is pending writes that value into the first node of the old graph and ends
        // editing.
        editor.watch(host, "graph");
        ViewGraph old = new ViewGraph();
        old.createNode();
        host.putClientProperty("graph", old);
        editor.setValue("edited");
        host.putClientProperty("graph", new ViewGraph());
        assertEquals("edited", old.getRealizer((GraphNode) old.getNodes().get(0)).getText());
        assertFalse(editor.isEditing());
    }

    @Test
    public void labelEditsBecomeOneUndoableChange() {
        final IconLabelInfo label = f.graph.getRealizer(f.a).getLabel(0);
        final StringBuilder shown = new StringBuilder();
        // The registered host appends the label text on each update, so a final "B" shows exactly
        // one refresh, taken after the text changed.
        f.graph.addView(new DiagramHost() {
            public void updateView() {
                shown.append(label.getText());
            }
        });
        JTextField field = new JTextField();
        new StartEditAction(f.graph, label, field).actionPerformed(null);
        assertEquals("A", field.getText());
        field.setText("B");
        // postActionEvent fires the field's action, as pressing Enter would, which commits the
        // text; undo and redo then switch between "A" and "B" in a single step.
        field.postActionEvent();
        assertEquals("B", label.getText());
        assertEquals("B", shown.toString());
        f.graph.getUndoManager().undo();
        assertEquals("A", label.getText());
        f.graph.getUndoManager().redo();
        assertEquals("B", label.getText());
    }

    @Test
    public void routingReroutesWhatTheAcceptorLetsGo() {
        EdgeRealizer r = f.graph.getRealizer(f.edge);
        r.setSourceOffset(new Point2(5, 5));
        r.setTargetOffset(new Point2(6, 6));
        Routing routing = new Routing();
        // The acceptor refuses only edge retention; with request flags true and false, running the
        // routing resets the source offset to 0 and leaves the target offset at 6.
        routing.request(new EditAcceptor() {
            public boolean acceptInsertion(GraphNode n) { return true; }
            public boolean acceptInsertion(Edge e) { return true; }
            public boolean acceptRemoval(GraphNode n) { return true; }
            public boolean acceptRemoval(Edge e) { return true; }
            public boolean acceptRetention(GraphNode n) { return true; }
            public boolean acceptRetention(Edge e) { return false; }
        }, true, false);
        routing.run(f.graph);
        assertEquals(0, r.getSourceOffset().getX(), 0);
        assertEquals(6, r.getTargetOffset().getX(), 0);
    }

    @Test
    public void highlightShowsAnotherLookWhileItPlays() {
        EdgeRealizer r = f.graph.getRealizer(f.edge);
        EdgeRealizer look = new EdgeRealizer();
        look.setLineColor(Color.red);
        // The state returned by highlightAs applies the other realizer's line colour and
        // activation on initialize and clears activation on hide; a full playback also ends
        // inactive.
        AnimationState state = r.highlightAs(look, 0);
        state.initialize();
        assertEquals(Color.red, r.getPaintState());
        assertTrue(r.getActivation());
        state.hide();
        assertFalse(r.getActivation());
        new AnimationPlayer(true).animate(r.highlightAs(look, 0));
        assertFalse(r.getActivation());
    }

    @Test
    public void hitTestsFindNodesThroughTheirConfigurationsRealizerFactory() {
        final HotSpotTarget host = new HotSpotTarget();
        Map map = NodeRealizer.getFactory().newMap();
        // Registers a configuration whose RealizerFactory returns the fixed host, so a pick inside
        // the 40 by 40 node resolves to that host as its element.
        map.put(RealizerFactory.class, new RealizerFactory() {
            public TextElementHost createRealizer(Frame frame) {
                return host;
            }
        });
        NodeRealizer.getFactory().register("hosted", map);
        NodeRealizer realizer = new NodeRealizer();
        NodeRealizer.getFactory().setConfiguration(realizer, "hosted");
        f.graph.setRealizer(f.a, realizer);
        realizer.setSize(40, 40);
        assertSame(host, new HitTestController(f.view).pick(5, 5, 0x01, false).getElement());
    }
}
