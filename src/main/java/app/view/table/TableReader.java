package app.view.table;

import app.io.graphml.input.ElementReader;

/**
 * Reads tables.
 */
public class TableReader implements ElementReader {
}
