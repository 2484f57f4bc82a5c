package app.graph.view;

import java.util.HashMap;
import java.util.Map;

/**
 * An edge realizer that holds named properties.
 */
public class PropertyHolder extends EdgeRealizer {
    private final Map properties = new HashMap();

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
