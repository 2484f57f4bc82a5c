/*
 * Checks how GraphMLSerializerRegistry sets up writing sessions and reading contexts for different
 * kinds of graph, keeps its serializer lists in order, writes realizers and creates nodes and
 * edges on input. The handlers it registers depend on whether the graph is a ViewGraph and whether
 * GraphInfo grouping data is attached to it. Written output piles up in one shared StringWriter,
 * so later checks on it look at the end of the text.
 */
package app.graphml.serializer;

import static org.junit.Assert.*;

import app.graph.naming.ChangeRecord;
import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.NameProvider;
import app.graph.naming.PortLookup;
import app.graph.naming.Session;
import app.graph.naming.ValueListener;
import app.graph.view.EdgeRealizer;
import app.graph.view.HotSpotTarget;
import app.graph.view.ViewGraph;
import app.io.graphml.input.CreationProperties;
import app.io.graphml.input.InputContext;
import app.io.graphml.input.InputHandler;
import app.io.graphml.input.NodeCreator;
import app.io.graphml.output.ReferenceResolver;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;
import app.view.InsetsCodec;
import app.view.SplineEdgeRealizer;
import app.view.grouping.GraphInfo;
import java.io.StringWriter;
import java.util.List;
import org.junit.Test;

public class SerializerRegistryTest {
    private final GraphMLSerializerRegistry registry = new GraphMLSerializerRegistry();
    private final StringWriter xml = new StringWriter();

    private Context writeContext(Graph graph, Session session) {
        registry.configure(graph, session);
        return session.createContext(graph, new Environment(xml));
    }

    @Test
    public void configuresWritingForViewAndPlainGraphs() {
        ViewGraph view = new ViewGraph();
        new GraphInfo(view);
        Context ctx = writeContext(view, new Session());
        for (Class c : new Class[] {NodeOutputHandler.class, EdgeOutputHandler.class, LabelOutputHandler.class,
                GraphOutputHandler.class, GraphDataHandler.class, ColorDataHandler.class, InsetsCodec.class,
                RealizerWriteHandler.class, PortLookup.class, ReferenceResolver.class, NameProvider.class}) {
            // Each listed type must be found through the context of a view graph that has
            // GraphInfo.
            assertNotNull(c.getName(), ctx.lookup(c));
        }
        assertEquals(Boolean.TRUE, ctx.resolve("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS"));

        // A plain Graph gets the graph handler but no node handler, and a view graph without
        // GraphInfo gets no ReferenceResolver.
        Context plain = writeContext(new Graph(), new Session());
        assertNotNull(plain.lookup(GraphOutputHandler.class));
        assertNull(plain.lookup(NodeOutputHandler.class));
        assertNull(writeContext(new ViewGraph(), new Session()).lookup(ReferenceResolver.class));
    }

    @Test
    public void configuresReadingWithTheNodeCreatorForTheGraph() {
        ViewGraph view = new ViewGraph();
        InputContext in = new InputContext(view);
        registry.configure(view, in);
        List handlers = in.getHandlers();
        // The test fixes the order: InsetsCodec first, DefaultInputHandler last and
        // EdgeInputHandler fifth from the end, while nothing is registered under InputHandler
        // itself.
        assertTrue(handlers.get(0) instanceof InsetsCodec);
        assertTrue(handlers.get(handlers.size() - 1) instanceof DefaultInputHandler);
        assertTrue(in.get(InputHandler.class) == null);
        assertTrue(handlers.get(handlers.size() - 5) instanceof EdgeInputHandler);
        assertEquals(Boolean.TRUE, in.getProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS"));
        // Without GraphInfo the node creator is a DefaultNodeCreator; once GraphInfo is attached,
        // a fresh context gets a GroupNodeSerializer.
        assertTrue(in.get(NodeCreator.class) instanceof DefaultNodeCreator);
        assertTrue(in.get(DomNodeReader.class) instanceof DomNodeHandler);

        new GraphInfo(view);
        InputContext grouped = new InputContext(view);
        registry.configure(view, grouped);
        assertTrue(grouped.get(NodeCreator.class) instanceof GroupNodeSerializer);

        InputContext plain = new InputContext(new Graph());
        registry.configure(plain.getGraph(), plain);
        // For a plain Graph, ColorDataHandler sits second to last.
        assertTrue(plain.getHandlers().get(plain.getHandlers().size() - 2) instanceof ColorDataHandler);
    }

    @Test
    public void addAndRemoveKeepTheListsInOrder() {
        // Null serializers are rejected with an IllegalArgumentException.
        try {
            registry.addSerializer(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            registry.addRealizerSerializer(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The returned list shows later changes: adding the line serializer already at index 5
        // puts it at index 0, and removing it brings back the earlier order with it at index 5
        // again.
        List list = GraphMLSerializerRegistry.getRealizerSerializers(registry);
        assertTrue(list.get(0) instanceof FrameSerializer);
        assertTrue(list.get(5) instanceof LineSerializer);
        RealizerSerializer line = (RealizerSerializer) list.get(5);
        registry.addRealizerSerializer(line);
        assertSame(line, list.get(0));
        registry.removeRealizerSerializer(line);
        assertTrue(list.get(0) instanceof FrameSerializer);
        assertSame(line, list.get(5));
    }

    @Test
    public void writesASplineEdgeRealizerAndLeavesUnknownRealizersUnhandled() throws Exception {
        Session session = new Session();
        Context ctx = writeContext(new ViewGraph(), session);
        final int[] unhandled = {0};
        // The listener counts every change record, and the test reads that count as realizers left
        // unhandled.
        session.register(new ValueListener() {
            public void valueChanged(ChangeRecord r) {
                unhandled[0]++;
            }
        });
        SplineEdgeRealizer spline = new SplineEdgeRealizer();
        spline.addLabel("curve");
        ctx.process(spline);
        assertEquals(0, unhandled[0]);
        String out = xml.toString();
        // The spline realizer is written with its colour attribute and ends with its label as
        // child text.
        assertTrue(out, out.startsWith("<SplineEdge xmlns=\"http://www.vendor.example/xml/graphml\" color=\"#000000\">"));
        assertTrue(out, out.endsWith("<Label>curve</Label></SplineEdge>"));

        // An anonymous EdgeRealizer subclass matches no serializer and raises one record.
        ctx.process(new EdgeRealizer() { });
        assertEquals(1, unhandled[0]);

        // A serializer added later with its own element name writes a plain EdgeRealizer under
        // that name, after the earlier output.
        registry.addRealizerSerializer(new PolylineSerializer() {
            public String getElementName() {
                return "Mine";
            }
        });
        ctx.process(new EdgeRealizer());
        assertTrue(xml.toString().endsWith("<Mine xmlns=\"http://www.vendor.example/xml/graphml\" color=\"#000000\"></Mine>"));
    }

    @Test
    public void groupNodeSerializerCreatesFolderGroupAndChildNodes() {
        ViewGraph graph = new ViewGraph();
        GraphInfo info = new GraphInfo(graph);
        InputContext ctx = new InputContext(graph);
        CreationProperties props = new CreationProperties();
        ctx.register(CreationProperties.class, props);
        GroupNodeSerializer creator = new GroupNodeSerializer();
        HotSpotTarget realizer = new HotSpotTarget();
        props.put("y.io.graphml.input.CreationPropertyKeys.REALIZER", realizer);

        // With both flags set the node is a folder, which GraphInfo reports as a leaf, carrying
        // the realizer from the properties.
        props.put("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE", Boolean.TRUE);
        props.put("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE", Boolean.TRUE);
        GraphNode folder = creator.createNode(ctx);
        assertTrue(info.isLeafNode(folder));
        assertSame(realizer, graph.getRealizer(folder));

        props.put("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE", Boolean.FALSE);
        GraphNode group = creator.createNode(ctx);
        assertTrue(info.isGroupNode(group));
        // Path nodes give the parent for new nodes: with group last on the path the child goes
        // under it, and after a further null entry the plain node is still placed under group.
        ctx.getPathNodes().add(null);
        ctx.getPathNodes().add(group);
        GraphNode child = creator.createNode(ctx);
        assertTrue(info.isGroupNode(child));
        assertSame(group, info.parentOf(null, child));
        ctx.getPathNodes().add(null);

        props.put("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE", Boolean.FALSE);
        GraphNode plain = creator.createNode(ctx);
        // A node created with both flags false is neither a group nor a leaf.
        assertFalse(info.isGroupNode(plain) || info.isLeafNode(plain));
        assertSame(group, info.parentOf(null, plain));

        EdgeRealizer er = new EdgeRealizer();
        props.put("y.io.graphml.input.CreationPropertyKeys.REALIZER", er);
        // The edge takes the realizer now stored under the realizer key.
        Edge edge = creator.createEdge(ctx, plain, null, child, null);
        assertSame(er, graph.getRealizer(edge));

        ViewGraph ungrouped = new ViewGraph();
        InputContext bare = new InputContext(ungrouped);
        // Without GraphInfo both creators still work: the edge lands in the ungrouped graph, and
        // the edge info is owned by its node.
        GraphNode a = new DefaultNodeCreator().createNode(bare);
        Edge e = new GroupNodeSerializer().createEdge(bare, a, null, a, null);
        assertSame(ungrouped, e.getGraph());
        assertSame(a, new DefaultNodeCreator().createEdgeInfo(bare, a).getOwner());
    }
}
