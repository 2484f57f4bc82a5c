package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads float points.
 */
public class FloatPointReader implements ElementReader {
}
