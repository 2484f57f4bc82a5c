package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads line segments.
 */
public class SegmentReader implements ElementReader {
}
