package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads shapes.
 */
public class ShapeReader implements ElementReader {
}
