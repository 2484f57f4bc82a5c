package app.graph.naming;

import java.io.Writer;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Where the work of a ScopeContext writes its output: an XML stream. Each element is written with
 * the prefix and namespace it is given, declared only where it is not already in force.
 */
public class Environment {
    private final XMLStreamWriter out;

    public Environment(Writer writer) {
        try {
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            out = factory.createXMLStreamWriter(writer);
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    public void startElement(String prefix, String localName, String namespaceUri) throws EventException {
        try {
            boolean inForce = namespaceUri.equals(out.getNamespaceContext().getNamespaceURI(prefix));
            out.writeStartElement(prefix, localName, namespaceUri);
            if (!inForce) {
                out.writeNamespace(prefix, namespaceUri);
                out.setPrefix(prefix, namespaceUri);
            }
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    /**
     * Closes the innermost open element and flushes what was written.
     */
    public void endElement() throws EventException {
        try {
            out.writeEndElement();
            out.flush();
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    public void writeAttribute(String name, String value) throws EventException {
        try {
            out.writeAttribute(name, value);
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    public void writeNumberAttribute(String name, double value) throws EventException {
        writeAttribute(name, Double.toString(value));
    }

    public void writeText(String text) throws EventException {
        try {
            out.writeCharacters(text);
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    private static EventException failed(XMLStreamException e) {
        EventException failure = new EventException(e.getMessage());
        failure.initCause(e);
        return failure;
    }
}
