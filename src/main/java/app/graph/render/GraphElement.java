package app.graph.render;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles one GML section: collects its key-value pairs and hands its subsections to the child
 * handlers registered under their keys. When a subsection closes, onElementClosed is told.
 */
public class GraphElement implements ElementContext {
    /**
     * Maps the class names found in the input to the names to load; a name stands for itself.
     */
    protected static final NameResolver resolver = new NameResolver();

    protected Map attributes = new HashMap(23);
    private final Map children = new HashMap();

    public void addChild(String key, GraphElement child) {
        children.put(key, child);
    }

    public GraphElement getChild(String key) {
        return (GraphElement) children.get(key);
    }

    /**
     * Starts a new section: the values collected so far are dropped.
     */
    public void reset() {
        attributes = new HashMap(23);
    }

    public void onElementClosed(GraphElement child) {
    }

    public Map getAttributes() {
        return attributes;
    }

    /**
     * The map of the values collected in the current section.
     */
    public Object getResult() {
        return attributes;
    }

    public String getString(String key) {
        Object value = attributes.get(key);
        return value == null ? "" : value.toString();
    }

    public int getInt(String key) {
        Object value = attributes.get(key);
        return value instanceof Number ? ((Number) value).intValue() : value == null ? 0 : Integer.parseInt(value.toString());
    }

    public double getDouble(String key) {
        Object value = attributes.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0 : Double.parseDouble(value.toString());
    }

    /**
     * True for a non-zero number or the text "true".
     */
    public boolean getBoolean(String key) {
        Object value = attributes.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() != 0 : "true".equals(value);
    }

    protected static class NameResolver {
        public String resolve(String name) {
            return name;
        }
    }
}
