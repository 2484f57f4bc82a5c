package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads float rectangles.
 */
public class FloatRectReader implements ElementReader {
}
