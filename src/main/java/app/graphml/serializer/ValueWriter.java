/*
 * Base for writers that turn one Java type into a GraphML element: a subclass names the type and
 * the element, and its write method fills the element once it is open.
 */
package app.graphml.serializer;

import app.graph.naming.ChangeRecord;
import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graph.naming.ValueListener;

/**
 * A value listener that writes the values of one type as an element and marks their records
 * handled; other values are left alone.
 */
public abstract class ValueWriter implements ValueListener {
    /**
     * Default namespace for subclasses that name none; SplitCodec also uses it for its Part
     * children.
     */
    public static final String NAMESPACE = "http://www.vendor.example/xml/graphml";

    private final Class type;
    private final String elementName;
    private final String namespace;

    protected ValueWriter(Class type, String elementName) {
        this(type, elementName, NAMESPACE);
    }

    protected ValueWriter(Class type, String elementName, String namespace) {
        this.type = type;
        this.elementName = elementName;
        this.namespace = namespace;
    }

    public void valueChanged(ChangeRecord record) throws EventException {
        Object value = record.getValue();
        // isInstance accepts subclasses and rejects null, so a null value or a value of another
        // type leaves the record unhandled.
        if (type.isInstance(value)) {
            Environment env = record.getContext().getEnvironment();
            // The element is opened with an empty prefix before write runs and closed right after
            // it, so subclasses only add attributes or children.
            env.startElement("", elementName, namespace);
            write(value, env, record.getContext());
            env.endElement();
            // The record is marked handled only after the element closes; if write throws, the
            // record stays unhandled and the element stays open.
            record.setHandled(true);
        }
    }

    protected abstract void write(Object value, Environment env, Context ctx) throws EventException;
}
