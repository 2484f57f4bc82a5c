package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads points.
 */
public class PointReader implements ElementReader {
}
