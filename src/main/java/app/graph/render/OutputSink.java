package app.graph.render;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes GML text: one key and value a line, sections as "key [" ... "]", indented by depth.
 * Strings are quoted and escaped (a null string writes no line), booleans written as 1 or 0.
 */
public class OutputSink {
    private final Writer out;
    private int depth;

    public OutputSink(Writer out) {
        this.out = out;
    }

    public void writeAttribute(String key, String value) throws IOException {
        if (value == null) {
            return;
        }
        line(key + " \"" + GraphWriter.ESCAPER.escape(value) + "\"");
    }

    public void writeAttribute(String key, double value) throws IOException {
        line(key + " " + value);
    }

    public void writeAttribute(String key, int value) throws IOException {
        line(key + " " + value);
    }

    public void writeAttribute(String key, boolean value) throws IOException {
        writeAttribute(key, value ? 1 : 0);
    }

    public void startElement(String key) throws IOException {
        line(key + " [");
        depth++;
    }

    public void endElement() throws IOException {
        depth--;
        line("]");
    }

    private void line(String text) throws IOException {
        for (int i = 0; i < depth; i++) {
            out.write('\t');
        }
        out.write(text);
        out.write('\n');
        out.flush();
    }
}
