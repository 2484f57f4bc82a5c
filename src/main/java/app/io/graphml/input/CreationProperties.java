package app.io.graphml.input;

import java.util.HashMap;
import java.util.Map;

/**
 * What the element being read says about the node or edge to create.
 */
public class CreationProperties {
    private final Map values = new HashMap();

    public Object get(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
