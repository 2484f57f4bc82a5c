/*
 * Covers how the view finds what lies under the pointer and how it reacts. The tests check popup
 * lookups for a node, an edge, empty canvas or a selection, and the mode switch while a popup is
 * open and its return to the parent mode on release. They also cover HitTestController picks,
 * IteratorFactory visiting orders, filters, ViewPort event forwarding and EditMode dragging. Each
 * test builds a fresh ViewFixture, whose f.event and f.send produce canvas mouse events and whose
 * shownPopup the tests compare against the menus they expect.
 */
package app.graph.view;

import static org.junit.Assert.*;

import app.reflect.Edge;
import app.reflect.GraphNode;
import app.view.grouping.GraphInfo;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import org.junit.Test;

public class HitAndPopupTest {
    private final ViewFixture f = new ViewFixture();

    /**
     * Drains an iterator into a list so that whole visiting orders can be compared with
     * assertEquals.
     */
    private static List list(Iterator it) {
        List items = new ArrayList();
        while (it.hasNext()) {
            items.add(it.next());
        }
        return items;
    }

    /**
     * Simulates the menu closing without ever showing it on screen: only listeners whose classes
     * belong to the package under test receive popupMenuWillBecomeInvisible, so Swing's own popup
     * listeners are never invoked.
     */
    private static void hide(JPopupMenu menu) {
        PopupMenuListener[] listeners = menu.getPopupMenuListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i].getClass().getPackage() == HitAndPopupTest.class.getPackage()) {
                listeners[i].popupMenuWillBecomeInvisible(new PopupMenuEvent(menu));
            }
        }
    }

    @Test
    public void contextMenuPicksTheTargetSelectsItAndReactivatesTheParent() {
        final List asked = new ArrayList();
        final JPopupMenu nodeMenu = new JPopupMenu();
        nodeMenu.add("node");
        // Overrides only the node and edge lookups, and each call logs its target in asked, so the
        // test can see which popup was requested and for what.
        AbstractPopupMouseHandler popups = new AbstractPopupMouseHandler() {
            public JPopupMenu getNodePopup(GraphNode node) {
                asked.add(node);
                return nodeMenu;
            }

            public JPopupMenu getEdgePopup(Edge edge) {
                asked.add(edge);
                return new JPopupMenu();
            }
        };
        DefaultViewMode parent = new DefaultViewMode();
        new ModeController(new ViewManager(f.view)).setMode(parent);
        parent.dispatchPopup(popups, f.event(MouseEvent.MOUSE_PRESSED, 10, 10, true, 0), null, null);
        assertEquals(Arrays.asList(f.a), asked);
        assertTrue(f.a.isSelected());
        assertSame(nodeMenu, f.shownPopup);
        assertEquals(Arrays.asList(popups), f.view.getModes());

        // Closing the menu while the button is still down keeps the popup handler installed; only
        // the release that follows hands the view back to the parent mode.
        hide(nodeMenu);
        assertEquals(Arrays.asList(popups), f.view.getModes());
        popups.mouseReleased(f.event(MouseEvent.MOUSE_RELEASED, 10, 10, true, 0));
        assertEquals(Arrays.asList(parent), f.view.getModes());

        // Point (100, 20) lies on the edge, and its popup is an empty menu; the expected outcome
        // is that the edge stays unselected and the parent mode stays installed.
        parent.dispatchPopup(popups, f.event(MouseEvent.MOUSE_PRESSED, 100, 20, true, 0), null, null);
        assertEquals(f.edge, asked.get(1));
        assertFalse(f.edge.isSelected());
        assertEquals(Arrays.asList(parent), f.view.getModes());

        // If the menu is not hidden first, a release does not restore the parent mode.
        parent.dispatchPopup(popups, f.event(MouseEvent.MOUSE_PRESSED, 10, 10, true, 0), null, null);
        popups.mouseReleased(f.event(MouseEvent.MOUSE_RELEASED, 10, 10, true, 0));
        assertEquals(Arrays.asList(popups), f.view.getModes());
    }

    @Test
    public void emptyCanvasShowsTheSelectionMenuWithASelectionAndThePaperMenuWithout() {
        final List asked = new ArrayList();
        AbstractPopupMouseHandler popups = new AbstractPopupMouseHandler() {
            public JPopupMenu getPaperPopup(double x, double y) {
                asked.add("paper");
                return null;
            }

            public JPopupMenu getSelectionPopup(double x, double y) {
                asked.add("selection");
                return null;
            }
        };
        DefaultViewMode parent = new DefaultViewMode();
        new ModeController(new ViewManager(f.view)).setMode(parent);
        // The same empty point (300, 250) asks for the selection menu while a node is selected and
        // for the paper menu after unselectAll; both lookups return null, so only the order of the
        // requests is checked.
        f.graph.setSelected(f.a, true);
        parent.dispatchPopup(popups, f.event(MouseEvent.MOUSE_PRESSED, 300, 250, true, 0), null, null);
        f.graph.unselectAll();
        parent.dispatchPopup(popups, f.event(MouseEvent.MOUSE_PRESSED, 300, 250, true, 0), null, null);
        assertEquals(Arrays.asList("selection", "paper"), asked);
    }

    @Test
    public void aReleaseThatPicksAMenuItemStillHandsTheViewBack() throws Exception {
        final JPopupMenu menu = new JPopupMenu();
        JMenuItem item = menu.add("edge");
        item.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                hide(menu);
            }
        });
        AbstractPopupMouseHandler popups = new AbstractPopupMouseHandler() {
            public JPopupMenu getEdgePopup(Edge edge) {
                return menu;
            }
        };
        DefaultViewMode parent = new DefaultViewMode();
        new ModeController(new ViewManager(f.view)).setMode(parent);
        parent.dispatchPopup(popups, f.event(MouseEvent.MOUSE_PRESSED, 100, 20, true, 0), null, null);
        // As in Swing, the release goes to the item under it and never reaches the canvas.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new MouseEvent(item, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON3));
        // Waiting for an empty task on the event thread ensures that the release posted earlier
        // has been dispatched to the item before the check.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(Arrays.asList(parent), f.view.getModes());
    }

    @Test
    public void pickFindsNodesEdgesAndLabelsAndSkipsHiddenOnes() {
        HitTestController picker = new HitTestController(f.view);
        // The fourth argument changes what a point can hit: at (100, 21) the edge is found only
        // when it is true.
        assertSame(f.a, picker.pick(5, 5, 0x7f, false).getNode());
        assertNotNull(picker.pick(20, 20, 0x7f, true).getNodeLabel());
        assertSame(f.a, picker.pick(5, 5, 0x11, true).getNode());
        assertSame(f.edge, picker.pick(100, 21, 0x7f, true).getEdge());
        assertNull(picker.pick(100, 21, 0x7f, false).getEdge());
        // Hidden elements are skipped by default, and the client property set below makes them
        // hittable again.
        f.a.setHidden(true);
        assertFalse(picker.pick(5, 5, 0x7f, true).hasElement());
        f.view.putClientProperty("Graph2DView.hitTestInvisibleElements", Boolean.TRUE);
        assertSame(f.a, picker.pick(5, 5, 0x7f, true).getNode());
    }

    @Test
    public void iteratorFactoryFollowsTheFlagGroupsAndTheGraphInfo() {
        IteratorFactory factory = new IteratorFactory();
        Object label = f.graph.getRealizer(f.a).getLabel(0);
        // iterate yields the edge before the nodes, with each label placed next to its node, and
        // iterateOpposite yields exactly the reverse; 0x80 matches nothing in this graph.
        assertEquals(Arrays.asList(f.edge, f.a, label, f.b), list(factory.iterate(f.graph, 0x43)));
        assertEquals(Arrays.asList(f.b, label, f.a, f.edge), list(factory.iterateOpposite(f.graph, 0x43)));
        assertEquals(Arrays.asList(f.edge), list(factory.iterate(f.graph, 0x02)));
        assertEquals(Arrays.asList(f.a, f.b), list(factory.iterate(f.graph, 0x01)));
        assertFalse(factory.iterate(f.graph, 0x80).hasNext());

        // Once the GraphInfo records a parent relation between a and b, the node order follows the
        // grouping (b before a); setEnabled(false) switches that off and restores the plain order.
        GraphInfo info = new GraphInfo(f.graph);
        info.setParent(f.a, f.b);
        assertEquals(Arrays.asList(f.b, f.a), list(factory.iterate(f.graph, 0x01)));
        factory.setEnabled(false);
        assertEquals(Arrays.asList(f.a, f.b), list(factory.iterate(f.graph, 0x01)));
        // In strict mode the two directions swap, so iterate yields b, a, edge and iterateOpposite
        // yields the reverse; setReversed(true) then leaves both orders unchanged here.
        factory.setStrict(true);
        assertEquals(Arrays.asList(f.edge, f.a, f.b), list(factory.iterateOpposite(f.graph, 0x03)));
        assertEquals(Arrays.asList(f.b, f.a, f.edge), list(factory.iterate(f.graph, 0x03)));
        factory.setReversed(true);
        assertEquals(Arrays.asList(f.b, f.a, f.edge), list(factory.iterate(f.graph, 0x03)));
        assertEquals(Arrays.asList(f.edge, f.a, f.b), list(factory.iterateOpposite(f.graph, 0x03)));
    }

    @Test
    public void filtersAcceptAsTheirOwnersSay() {
        ObjectSetHolder holder = new ObjectSetHolder();
        holder.getObjects().add("x");
        assertTrue(holder.createFilter().accept("x"));
        assertFalse(holder.createFilter(new HashSet(Arrays.asList("y"))).accept("x"));
        f.b.setHidden(true);
        assertFalse(new HitTestFilter(f.graph, true, true, true, true).filterFor(f.graph).accept(f.b));
        assertTrue(new HitTestFilter(f.graph, false, true, true, true).filterFor(f.graph).accept(f.b));
    }

    @Test
    public void viewPortForwardsHitsToItsComponentAtTheFocusPoint() {
        final List got = new ArrayList();
        JButton button = new JButton();
        button.setSize(40, 20);
        button.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                got.add(e.getPoint());
            }
        });
        ViewPort port = new ViewPort();
        port.setActiveView(f.view);
        // The button sits at translation (100, 100), so the press at (110, 105) reaches it at
        // local (10, 5). The press at (10, 5) maps to (-90, -95), which is outside its 40 by 20
        // bounds, so it is not forwarded.
        port.attach(button, AffineTransform.getTranslateInstance(100, 100));
        port.mousePressed(f.event(MouseEvent.MOUSE_PRESSED, 110, 105, false, 0));
        port.mousePressed(f.event(MouseEvent.MOUSE_PRESSED, 10, 5, false, 0));
        assertEquals(Arrays.asList(new java.awt.Point(10, 5)), got);
    }

    @Test
    public void editModeDragsANodeAndRecordsEventsWhileItsPopupShows() {
        EditMode edit = new EditMode();
        new ModeController(new ViewManager(f.view)).setMode(edit);
        // Pressing on node a installs a DragReleaseHandler, and the release at (60, 30) moves the
        // node by the drag of (50, 20) from (10, 10) and brings EditMode back.
        f.send(MouseEvent.MOUSE_PRESSED, 10, 10, false);
        assertTrue(f.view.getModes().get(0) instanceof DragReleaseHandler);
        f.send(MouseEvent.MOUSE_RELEASED, 60, 30, false);
        assertEquals(Arrays.asList(edit), f.view.getModes());
        assertEquals(50, f.graph.getRealizer(f.a).getX(), 1e-9);
        assertEquals(20, f.graph.getRealizer(f.a).getY(), 1e-9);

        // The listener count is taken before the popup opens, so the check after hiding shows that
        // the temporary listener was removed again.
        int mouse = f.view.getCanvasComponent().getMouseListeners().length;
        JPopupMenu menu = new JPopupMenu();
        edit.showPopup(menu, 0, 0, true, true);
        assertSame(menu, f.shownPopup);
        // While the popup is shown, canvas presses go to the listener that EditMode.getListener
        // returns, and that listener keeps the last event.
        f.send(MouseEvent.MOUSE_PRESSED, 7, 8, false);
        assertEquals(7, EditMode.getListener(edit).lastEvent.getX());
        hide(menu);
        assertEquals(mouse, f.view.getCanvasComponent().getMouseListeners().length);
        assertEquals(Arrays.asList(edit), Arrays.asList(f.view.getCanvasComponent().getMouseMotionListeners()));
    }
}
