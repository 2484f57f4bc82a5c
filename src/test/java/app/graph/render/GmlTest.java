/*
 * Checks the GML reader and writer on ViewGraph. read parses text into a new graph through
 * ElementFactory, and write serializes a graph through NodeEdgeWriter into a string. The tests
 * cover how node and edge sections map to realizer geometry, colors, labels and anchor offsets,
 * and what becomes of an edge to an id with no node. They also check that label sections fill
 * labels by index and that a written graph reads back with the same values.
 */
package app.graph.render;

import static org.junit.Assert.*;

import app.graph.view.EdgeRealizer;
import app.graph.view.HotSpotTarget;
import app.graph.view.IconLabelInfo;
import app.graph.view.ViewGraph;
import app.reflect.Edge;
import app.reflect.GraphNode;
import app.view.EdgeLabelInfo;
import java.awt.Color;
import java.awt.Font;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.Test;

public class GmlTest {
    private static ViewGraph read(String gml) throws Exception {
        ViewGraph graph = new ViewGraph();
        new GmlReader().read(new StringReader(gml), new ElementFactory().createGraph(graph));
        return graph;
    }

    private static String write(ViewGraph graph) throws Exception {
        StringWriter out = new StringWriter();
        new GmlWriter(new NodeEdgeWriter()).write(graph, new OutputSink(out));
        return out.toString();
    }

    @Test
    public void readsNodesEdgesLabelsAndAnchors() throws Exception {
        ViewGraph g = read("graph [ node [ id 7 label \"A\" graphics [ x 100 y 50 w 40 h 20 fill \"#FF0000\" ]"
                + " LabelGraphics [ color \"#00FF00\" fontStyle \"bold\" anchor \"n\" ]"
                + " LabelGraphics [ type \"index_label\" userdata \"42\" userdataclass \"java.lang.Integer\" ] ]"
                + " node [ name \"b\" graphics [ w 80 ] ]"
                + " edge [ source 7 target \"b\" label \"ab\" edgeAnchor [ xSource 1.0 yTarget -0.5 ]"
                + " LabelGraphics [ text \"first\" model \"six_pos\" position \"head\" ] LabelGraphics [ text \"second\" ] ]"
                + " edge [ source 7 target 99 ]"
                + " interedge [ source \"b\" target 7 ] ]");
        assertEquals(2, g.getNodes().size());
        HotSpotTarget a = g.getRealizer((GraphNode) g.getNodes().get(0));
        // x and y give the center: with w 40, x 100 puts the left side at 100 - 40 / 2 = 80.
        assertEquals(80, a.getX(), 0);
        assertEquals(40, a.getWidth(), 0);
        assertEquals(Color.red, a.getFillColor());
        // The first LabelGraphics section styles the node's label "A", and its anchor value is
        // read into the model and position numbers asserted below. The second section adds a label
        // whose text reads "7", the node's id, and whose user data is built from "42" with the
        // named class.
        assertEquals(2, a.getLabelCount());
        IconLabelInfo first = a.getLabel(0);
        assertEquals("A", first.getText());
        assertEquals(Color.green, first.getTextColor());
        assertEquals(Font.BOLD, first.getFontStyle());
        assertEquals(5, first.getModel());
        assertEquals(108, first.getPosition());
        assertEquals("7", a.getLabel(1).getText());
        assertEquals(Integer.valueOf(42), a.getLabel(1).getUserData());
        HotSpotTarget b = g.getRealizer((GraphNode) g.getNodes().get(1));
        assertEquals(80, b.getWidth(), 0);
        // Node b gives only w, so its height comes from the graph's node defaults.
        assertEquals(g.getNodeDefaults().createRealizer().getHeight(), b.getHeight(), 0);
        assertTrue(b.getHeight() > 0);

        // The edge to id 99 has no node to end at and is left out. The interedge is read as an
        // ordinary edge with b as its source.
        assertEquals(2, g.getEdges().size());
        Edge ab = (Edge) g.getEdges().get(0);
        EdgeRealizer er = g.getRealizer(ab);
        // Edge anchors are fractions of half the node size. xSource 1.0 on a source 40 wide gives
        // 1.0 * 20 = 20, and yTarget -0.5 gives -0.5 times half of b's height, which is -0.25
        // times that height.
        assertEquals(20, er.getSourceOffset().getX(), 0);
        assertEquals(-0.25 * b.getHeight(), er.getTargetOffset().getY(), 0);
        // The edge's own label "ab" adds no third label; label 0 reads "first". Model "six_pos"
        // and position "head" come out as 2 and 10.
        assertEquals(2, er.getLabelCount());
        EdgeLabelInfo label = er.getLabel(0);
        assertEquals("first", label.getText());
        assertEquals(2, label.getModel());
        assertEquals(10, label.getPosition());
        assertEquals("second", er.getLabel(1).getText());
        Edge inter = (Edge) g.getEdges().get(1);
        assertSame(g.getNodes().get(1), inter.getSource());
    }

    @Test
    public void eachLabelSectionSetsItsOwnLabelAndAnUnresolvedIconIsLeftOut() throws Exception {
        ViewGraph g = new ViewGraph();
        // The node defaults get two labels so that each LabelGraphics section has a label at its
        // own index to fill.
        g.getNodeDefaults().addLabel(g.getNodeDefaults().createLabel());
        g.getNodeDefaults().addLabel(g.getNodeDefaults().createLabel());
        new GmlReader().read(new StringReader("graph [ node [ id 1 LabelGraphics [ text \"a\" ]"
                + " LabelGraphics [ text \"b\" icon \"pic.png\" ] ] ]"), new ElementFactory().createGraph(g));
        HotSpotTarget r = g.getRealizer((GraphNode) g.getNodes().get(0));
        assertEquals("a", r.getLabel(0).getText());
        assertEquals("b", r.getLabel(1).getText());
        // The icon "pic.png" is not loaded, so label 1 has no icon even though its text is set.
        assertNull(r.getLabel(1).getIcon());
    }

    @Test
    public void writtenGraphReadsBackTheSame() throws Exception {
        ViewGraph g = new ViewGraph();
        GraphNode a = g.createNode(), b = g.createNode();
        g.getRealizer(a).setSize(40, 20);
        g.getRealizer(a).setFillColor(Color.cyan);
        // The texts include a line break, backslashes, quotes and a literal &amp;. The writer's
        // escaping and the reader's unescaping must undo each other exactly.
        g.getRealizer(a).setText("Top\nBottom");
        g.getRealizer(a).getLabel(0).setTextColor(Color.red);
        g.getRealizer(b).setText("C:\\temp\\new \"q\" &amp;");
        g.getRealizer(b).setCenter(100, 0);
        Edge e = g.createEdge(a, b);
        EdgeRealizer er = g.getRealizer(e);
        er.addLabel("x");
        er.getLabel(0).setTextColor(Color.blue);
        er.getLabel(0).setUnderlined(true);
        er.setSourceOffset(new app.graph.view.Point2(10, 5));
        er.setTargetOffset(new app.graph.view.Point2(-15, 0));
        // The second edge gets a null label, and the round trip must still yield both edges.
        g.getRealizer(g.createEdge(b, a)).addLabel((String) null);

        String gml = write(g);
        assertTrue(gml.startsWith("Creator "));
        assertFalse(gml.contains("visible"));
        assertFalse(gml.contains("alignment"));

        ViewGraph back = read(gml);
        assertEquals(2, back.getNodes().size());
        HotSpotTarget ra = back.getRealizer((GraphNode) back.getNodes().get(0));
        assertEquals("Top\nBottom", ra.getText());
        assertEquals("C:\\temp\\new \"q\" &amp;", back.getRealizer((GraphNode) back.getNodes().get(1)).getText());
        assertEquals(2, back.getEdges().size());
        assertEquals(40, ra.getWidth(), 0);
        assertEquals(Color.cyan, ra.getFillColor());
        assertEquals(Color.red, ra.getLabel(0).getTextColor());
        assertEquals(100, back.getRealizer((GraphNode) back.getNodes().get(1)).getCenterX(), 0);
        EdgeRealizer rer = back.getRealizer((Edge) back.getEdges().get(0));
        assertEquals(1, rer.getLabelCount());
        assertEquals("x", rer.getLabel(0).getText());
        assertEquals(Color.blue, rer.getLabel(0).getTextColor());
        assertTrue(rer.getLabel(0).isUnderlined());
        assertEquals(10, rer.getSourceOffset().getX(), 1e-9);
        assertEquals(5, rer.getSourceOffset().getY(), 1e-9);
        assertEquals(-15, rer.getTargetOffset().getX(), 1e-9);
        assertEquals(0, rer.getTargetOffset().getY(), 1e-9);
    }
}
