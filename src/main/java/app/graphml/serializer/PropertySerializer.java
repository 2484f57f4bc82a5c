package app.graphml.serializer;

import app.io.graphml.PropertyHandler;

/**
 * The registry's property handler, with the handler it falls back on.
 */
public class PropertySerializer implements PropertyHandler {
    private final PropertyHandler delegate;

    public PropertySerializer(PropertyHandler delegate) {
        this.delegate = delegate;
    }
}
