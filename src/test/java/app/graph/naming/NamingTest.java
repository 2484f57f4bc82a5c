/*
 * Exercises the naming package through one Session and a Context created from it. NameAssigner
 * names nodes, edges and ports, both with and without a registered NodeHierarchy.
 * ListenerDispatcher fans GraphEvents out to GraphListeners, the session serves lookups and hands
 * values to ValueListeners in turn, and Ordering sorts Signals. JUnit builds fresh fields for each
 * test, so registrations never carry between tests; ctx sees them because it was made from that
 * session.
 */
package app.graph.naming;

import static org.junit.Assert.*;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;
import app.common.Port;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class NamingTest {
    private final Session session = new Session();
    private final Context ctx = session.createContext(new Graph(), new Environment(new java.io.StringWriter()));
    private final Graph g = new Graph();

    @Test
    public void namesNodesEdgesAndPortsThroughTheResolver() {
        NodeHierarchy resolver = new NodeHierarchy();
        session.register(NodeHierarchy.class, resolver);
        GraphNode a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
        resolver.setParent(c, a);
        resolver.setParent(d, a);
        NameAssigner names = new NameAssigner();
        // Asking for c first names its parent a as n0 and c as n0 within a. Each level keeps its
        // own counter, so d becomes n0::n1 while b, the next top-level node, becomes n1, and
        // asking for c again returns the same name.
        assertEquals("n0::n0", names.nodeName(c, ctx));
        assertEquals("n0", names.nodeName(a, ctx));
        assertEquals("n0::n1", names.nodeName(d, ctx));
        assertEquals("n1", names.nodeName(b, ctx));
        assertEquals("n0::n0", names.nodeName(c, ctx));
        Edge inner = g.createEdge(c, d), top = g.createEdge(a, b), cross = g.createEdge(c, b);
        // An edge between two children of a is named under a with its own counter. top and cross
        // share the top-level counter, so cross, running from inside a to b, gets e1.
        assertEquals("n0::e0", names.edgeName(inner, ctx));
        assertEquals("e0", names.edgeName(top, ctx));
        assertEquals("e1", names.edgeName(cross, ctx));
        Port p = new Port(a), q = new Port(a), r = new Port(a);
        // Port numbers follow the node passed in: p and q on a are p0 and p1, while r asked with b
        // starts again at p0. Asking for p again with b also yields p0.
        assertEquals("p0", names.portName(p, a, ctx));
        assertEquals("p1", names.portName(q, a, ctx));
        assertEquals("p0", names.portName(r, b, ctx));
        assertEquals("p0", names.portName(p, b, ctx));
    }

    @Test
    public void withoutResolverEveryNodeIsTopLevelAndPathNameNeedsThreeValues() {
        NameAssigner names = new NameAssigner();
        GraphNode a = g.createNode(), b = g.createNode();
        // No NodeHierarchy is registered, so every node is top level and numbered in the order it
        // is requested.
        assertEquals("n0", names.nodeName(a, ctx));
        assertEquals("n1", names.nodeName(b, ctx));
        assertEquals("e0", names.edgeName(g.createEdge(a, b), ctx));
        // With the value list as ctx starts, and again with b added, pathName returns G. Once a is
        // added as well it returns n1:, which begins with b's name.
        assertEquals("G", names.pathName(g, ctx));
        ctx.getValues().add(b);
        assertEquals("G", names.pathName(g, ctx));
        ctx.getValues().add(a);
        assertEquals("n1:", names.pathName(g, ctx));
    }

    @Test
    public void dispatcherFiresToASnapshotInOrderAndStopsOnException() throws Exception {
        final List heard = new ArrayList();
        final ListenerDispatcher dispatcher = (ListenerDispatcher) ctx.lookup(ListenerDispatcher.class);
        assertSame(dispatcher, ctx.getListeners());
        final Recorder late = new Recorder("late", heard, false);
        Recorder first = new Recorder("first", heard, false) {
            public void onMoved(GraphEvent e) throws EventException {
                super.onMoved(e);
                dispatcher.addListener(late);
            }
        };
        dispatcher.addListener(first);
        // first is registered twice, so one fireMoved calls it twice. late is added during each
        // call but is not reached in that same dispatch, which shows the firing works on a
        // snapshot of the listener list.
        dispatcher.addListener(first);
        GraphEvent event = new GraphEvent(this, ctx, "v");
        dispatcher.fireMoved(event);
        assertEquals(Arrays.asList("first", "first"), heard);
        heard.clear();
        // removeListener drops only one of the two first registrations, since the next firing
        // still calls first once. late was added twice and is called twice.
        dispatcher.removeListener(first);
        dispatcher.addListener(new Recorder("thrower", heard, true));
        dispatcher.addListener(new Recorder("after", heard, false));
        try {
            // thrower logs its name and then throws; the EventException ends the dispatch and
            // reaches the caller, so after is never called.
            dispatcher.fireFinished(event);
            fail();
        } catch (EventException expected) {
        }
        assertEquals(Arrays.asList("first", "late", "late", "thrower"), heard);
    }

    @Test
    public void sessionServesLookupsResolvesAndHandsRecordsUntilHandled() throws Exception {
        // A class key serves its object through lookup, and an unregistered class gives null. A
        // non-class key is found through resolve, and an unknown key resolves to itself.
        session.register(String.class, "served");
        session.register("key", Integer.valueOf(7));
        assertEquals("served", ctx.lookup(String.class));
        assertNull(ctx.lookup(Integer.class));
        assertEquals(Integer.valueOf(7), ctx.resolve("key"));
        assertEquals("plain", ctx.resolve("plain"));
        final List seen = new ArrayList();
        session.register(new ValueListener() {
            public void valueChanged(ChangeRecord r) {
                seen.add("skip:" + r.getValue());
            }
        });
        session.register(new ValueListener() {
            public void valueChanged(ChangeRecord r) {
                assertSame(ctx, r.getContext());
                seen.add("take:" + r.getValue());
                r.setHandled(true);
            }
        });
        session.register(new ValueListener() {
            public void valueChanged(ChangeRecord r) {
                seen.add("never");
            }
        });
        // process passes the value to the ValueListeners in registration order until one marks the
        // record handled. The second listener does, so the third never runs, and the record
        // carries ctx.
        ctx.process("x");
        assertEquals(Arrays.asList("skip:x", "take:x"), seen);
    }

    @Test
    public void orderingSortsSignalsByTheirEventValue() {
        List signals = new ArrayList();
        Signal b = new Signal(this, ctx, "b"), a = new Signal(this, ctx, "a"), c = new Signal(this, ctx, "c");
        signals.addAll(Arrays.asList(b, c, a));
        new Ordering().sort(signals);
        assertEquals(Arrays.asList(a, b, c), signals);
    }

    private static class Recorder implements GraphListener {
        private final String name;
        private final List heard;
        private final boolean fail;

        Recorder(String name, List heard, boolean fail) {
            this.name = name;
            this.heard = heard;
            this.fail = fail;
        }

        /**
         * The name is logged before the throw, which is why thrower appears in the expected list.
         */
        private void hear() throws EventException {
            heard.add(name);
            if (fail) {
                throw new EventException("stop");
            }
        }

        public void onCreated(GraphEvent e) throws EventException { hear(); }
        public void onDeleted(GraphEvent e) throws EventException { hear(); }
        public void onModified(GraphEvent e) throws EventException { hear(); }
        public void onRenamed(GraphEvent e) throws EventException { hear(); }
        public void onConnected(GraphEvent e) throws EventException { hear(); }
        public void onDisconnected(GraphEvent e) throws EventException { hear(); }
        public void onMoved(GraphEvent e) throws EventException { hear(); }
        public void onResized(GraphEvent e) throws EventException { hear(); }
        public void onSelected(GraphEvent e) throws EventException { hear(); }
        public void onDeselected(GraphEvent e) throws EventException { hear(); }
        public void onExpanded(GraphEvent e) throws EventException { hear(); }
        public void onCollapsed(GraphEvent e) throws EventException { hear(); }
        public void onFocused(GraphEvent e) throws EventException { hear(); }
        public void onBlurred(GraphEvent e) throws EventException { hear(); }
        public void onStarted(GraphEvent e) throws EventException { hear(); }
        public void onFinished(GraphEvent e) throws EventException { hear(); }
    }
}
