/*
 * Writes and reads the node-scaled port location model as a GraphML element. valueChanged claims
 * records whose value is exactly a NodeScaledModel wrapping exactly a PortLocationModel, writes
 * one element with the optional policy name and the two ratios, and marks the record handled.
 * readChildren scans the children of a Geometry element for that element, and readModel turns its
 * attributes back into a model. policyName and parsePolicy map the same five codes to names in
 * both directions.
 */
package app.graph.view;

import app.graph.naming.ChangeRecord;
import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graph.naming.ValueListener;
import app.graph.reading.ReadEvent;
import app.graph.reading.ReadException;
import app.io.graphml.input.InputHandler;
import app.io.graphml.input.ReadContext;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class handles the serialization/deserialization of
 * {@link NodeScaledModel} instances
 */
public class NodeScaledPortLocationModelSerializer implements ValueListener, InputHandler {
    private static final String TAG_NAME = "NodeScaledPortLocationModel";

    public void valueChanged(ChangeRecord record) throws EventException {
        Object data = record.getValue();
        if (isNodeScaledModel(data)) {
            Environment stream = record.getContext().getEnvironment();
            // Opened before writeAttributes, so the attributes land on this element; endElement
            // closes it.
            stream.startElement("", TAG_NAME, "http://www.yworks.com/xml/graphml");
            writeAttributes((NodeScaledModel) data, stream, record.getContext());
            stream.endElement();
            // Only set after the element is written; values that don't match leave the record
            // untouched.
            record.setHandled(true);
        }
    }

    public void writeAttributes(ModelElement object, Environment stream, Context context)
            throws EventException {
        NodeScaledModel model = PortLocationModel.of(object);
        // A policy code without a name yields null, and then the attribute is omitted; the ratios
        // are always written.
        String name = policyName(model.portModel.getPolicy());
        if (name != null) {
            stream.writeAttribute("portLocationPolicy", name);
        }
        stream.writeNumberAttribute("ratioX", model.ratioX);
        stream.writeNumberAttribute("ratioY", model.ratioY);
    }

    private boolean isNodeScaledModel(Object object) {
        // Exact class comparison, so subclasses of either type are not written by this serializer.
        boolean nodeScaled = object != null && NodeScaledModel.class == object.getClass();
        if (nodeScaled) {
            PortLocation location = ((NodeScaledModel) object).getModel();
            return location != null && PortLocationModel.class == location.getClass();
        }
        return false;
    }

    /**
     * Codes 1 to 5 map to names and any other code returns null; this is the inverse of
     * parsePolicy.
     */
    private static String policyName(byte b) {
        switch (b) {
            case 1:
                return "POLICY_DISCRETE";
            case 2:
                return "POLICY_BOUNDARY";
            case 3:
                return "POLICY_BOUNDARY_CENTER";
            case 4:
                return "POLICY_BOUNDARY_INSIDE";
            case 5:
                return "POLICY_FREE";
            default:
                return null;
        }
    }

    public void readChildren(ReadEvent event) throws ReadException {
        boolean flag = HotSpotTarget.FLAG;
        Node node = event.getNode();
        // Only Geometry elements are searched. Without the flag, the first matching child sets the
        // result and ends the scan; if no child matches, the result is left unset.
        if (isGeometryNode(node)) {
            Node child = node.getFirstChild();
            while (true) {
                if (child == null) {
                    break;
                }
                if (isModelNode(child)) {
                    event.setResult(readModel(child.getAttributes(), event.getContext()));
                    if (!flag) {
                        break;
                    }
                }
                child = child.getNextSibling();
                if (flag) {
                    break;
                }
            }
        }
    }

    /**
     * Both ratios are required and a missing one raises ReadException, while a malformed number
     * escapes as NumberFormatException from parseDouble.
     */
    public ModelElement readModel(NamedNodeMap map, ReadContext context) throws ReadException {
        double ratioX = 0;
        Node x = map.getNamedItem("ratioX");
        if (x == null) {
            throw new ReadException(
                    "Missing attribute ratioX for element"
                            + " NodeScaledPortLocationModel.");
        }

        ratioX = Double.parseDouble(x.getNodeValue());

        double ratioY = 0;
        Node y = map.getNamedItem("ratioY");
        if (y == null) {
            throw new ReadException(
                    "Missing attribute ratioY for element"
                            + " NodeScaledPortLocationModel.");
        }

        ratioY = Double.parseDouble(y.getNodeValue());

        // Subclasses can override createPortLocation to supply another model instance.
        PortLocationModel model = createPortLocation(map, context);
        Node n = map.getNamedItem("portLocationPolicy");
        if (n != null) {
            // The name is upper-cased first, so "policy_free" reads as POLICY_FREE; an unknown
            // name becomes a ReadException.
            String name = n.getNodeValue().toUpperCase();
            try {
                model.setPolicy(parsePolicy(name));
            } catch (IllegalArgumentException e) {
                throw new ReadException("Unsupported portLocationPolicy value: "
                        + name);
            }
        }

        return new NodeScaledModel(model, ratioX, ratioY);
    }

    protected PortLocationModel createPortLocation(NamedNodeMap attrs, ReadContext context)
            throws ReadException {
        return new PortLocationModel();
    }

    protected boolean isModelNode(Node node) {
        // Matched by local name and namespace, so the element's prefix does not matter.
        return isGraphmlElement(node)
                && TAG_NAME.equals(node.getLocalName());
    }

    public static boolean isGeometryNode(Node node) {
        return isGraphmlElement(node)
                && "Geometry".equals(node.getLocalName());
    }

    private static boolean isGraphmlElement(Node node) {
        // Non-element nodes, such as text or comments between children, are rejected here.
        return node.getNodeType() == Node.ELEMENT_NODE
                && "http://www.yworks.com/xml/graphml".equals(node
                .getNamespaceURI());
    }

    /**
     * The comparison is case-sensitive, and readModel upper-cases the name beforehand. Any other
     * name throws IllegalArgumentException.
     */
    private static byte parsePolicy(String name) {
        if ("POLICY_DISCRETE".equals(name)) {
            return 1;
        } else if ("POLICY_BOUNDARY".equals(name)) {
            return 2;
        } else if ("POLICY_BOUNDARY_CENTER".equals(name)) {
            return 3;
        } else if ("POLICY_BOUNDARY_INSIDE".equals(name)) {
            return 4;
        } else if ("POLICY_FREE".equals(name)) {
            return 5;
        } else {
            throw new IllegalArgumentException(
                    "Unsupported portLocationPolicy value: " + name);
        }
    }
}
