/*
 * Checks that the serializer for node-scaled port location models writes a model as one XML
 * element and reads it back. Writing goes through a Session that holds the serializer and a
 * Context that emits into a StringWriter. Reading wraps the written text in a namespaced Geometry
 * element, parses it with a namespace-aware DOM builder and passes that element to readChildren
 * through a ReadEvent. Attribute sets that cannot be read must fail with a ReadException carrying
 * an exact message.
 */
package app.graph.view;

import static org.junit.Assert.*;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.Session;
import app.graph.reading.ReadEvent;
import app.graph.reading.ReadException;
import app.io.graphml.input.ReadContext;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Node;

public class NodeScaledPortLocationModelSerializerTest {
    private final NodeScaledPortLocationModelSerializer serializer = new NodeScaledPortLocationModelSerializer();

    /**
     * Puts an unrelated Other child before the given text, so readChildren has to pass over
     * elements that are not the model; the model it reads comes back as the event result.
     */
    private Object readBack(String inner) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        String doc = "<Geometry xmlns=\"http://www.yworks.com/xml/graphml\"><Other/>" + inner + "</Geometry>";
        Node geometry = factory.newDocumentBuilder().parse(new ByteArrayInputStream(doc.getBytes("UTF-8"))).getDocumentElement();
        ReadEvent event = new ReadEvent(geometry, new ReadContext(new ViewGraph()));
        serializer.readChildren(event);
        return event.getResult();
    }

    @Test
    public void writesAndReadsBackTheModel() throws Exception {
        PortLocationModel location = new PortLocationModel();
        location.setPolicy((byte) 3);
        NodeScaledModel model = new NodeScaledModel(location, 0.25, -0.5);
        Session session = new Session();
        session.register(serializer);
        StringWriter out = new StringWriter();
        Context ctx = session.createContext(new ViewGraph(), new Environment(out));
        ctx.process(model);
        String xml = out.toString();
        // The attributes must appear in this order, and the policy byte set above must come out as
        // the name POLICY_BOUNDARY_CENTER; the trailing .* allows content after the start tag.
        assertTrue(xml, xml.matches("<NodeScaledPortLocationModel xmlns=\"[^\"]+\" portLocationPolicy=\"POLICY_BOUNDARY_CENTER\""
                + " ratioX=\"0.25\" ratioY=\"-0.5\">.*"));
        // A second model element with other ratios follows the written one, so the test requires
        // the first matching element to be the one returned.
        assertEquals(model, readBack(xml
                + "<NodeScaledPortLocationModel ratioX=\"9\" ratioY=\"9\"/>"));
    }

    @Test
    public void rejectsMissingRatiosAndUnknownPolicies() throws Exception {
        // Each row pairs the attribute text to parse with the exact error message; the unknown
        // policy value is expected back upper-cased.
        String[][] cases = {
                {"ratioY=\"1\"", "Missing attribute ratioX for element NodeScaledPortLocationModel."},
                {"ratioX=\"1\"", "Missing attribute ratioY for element NodeScaledPortLocationModel."},
                {"ratioX=\"1\" ratioY=\"1\" portLocationPolicy=\"odd\"", "Unsupported portLocationPolicy value: ODD"}};
        for (String[] c : cases) {
            try {
                readBack("<NodeScaledPortLocationModel " + c[0] + "/>");
                // fail throws an AssertionError, which the ReadException catch below does not
                // take, so a case that reads without error fails the test.
                fail(c[1]);
            } catch (ReadException e) {
                assertEquals(c[1], e.getMessage());
            }
        }
    }
}
