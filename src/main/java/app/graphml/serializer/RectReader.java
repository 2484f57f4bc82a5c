package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads rectangles.
 */
public class RectReader implements ElementReader {
}
