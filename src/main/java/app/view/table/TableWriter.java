/*
 * Serializes a Swing TableModel, built for TableModel values under the name "Table". It writes one
 * Column element per column holding that column's name, then one Row element per row, and each Row
 * holds one Cell element per column with the value as text. Each startElement is closed by
 * endElement before its next sibling opens.
 */
package app.view.table;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graphml.serializer.ValueWriter;
import javax.swing.table.TableModel;

/**
 * Writes a table: its column names, then a Row element a row with a Cell element a cell.
 */
public class TableWriter extends ValueWriter {
    public TableWriter() {
        super(TableModel.class, "Table");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        TableModel table = (TableModel) value;
        for (int c = 0; c < table.getColumnCount(); c++) {
            env.startElement("", "Column", NAMESPACE);
            env.writeText(table.getColumnName(c));
            env.endElement();
        }
        for (int r = 0; r < table.getRowCount(); r++) {
            env.startElement("", "Row", NAMESPACE);
            for (int c = 0; c < table.getColumnCount(); c++) {
                env.startElement("", "Cell", NAMESPACE);
                // String.valueOf writes a null cell value as the text "null".
                env.writeText(String.valueOf(table.getValueAt(r, c)));
                env.endElement();
            }
            env.endElement();
        }
    }
}
