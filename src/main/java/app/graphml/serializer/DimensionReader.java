package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads dimensions.
 */
public class DimensionReader implements ElementReader {
}
