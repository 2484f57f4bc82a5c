package app.graph.render;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;

/**
 * Feeds GML text into a tree of section handlers. Each "key value" pair goes to the open
 * section's handler (integers as Integer, reals as Double, strings as they stand up to the next
 * quote, across line ends, with only {@code &quot;} and {@code &amp;} turned back); "key [" opens the
 * child handler registered under key, reset first, or skips the section when there is none;
 * "]" closes it and tells its parent.
 */
public class GmlReader {
    private Reader in;

    public void read(Reader in, ElementContext root) throws IOException {
        this.in = in;
        StreamTokenizer tokens = new StreamTokenizer(in);
        tokens.resetSyntax();
        tokens.wordChars(0x21, 0xFF);
        tokens.whitespaceChars(0, ' ');
        tokens.ordinaryChar('"');
        tokens.ordinaryChar('[');
        tokens.ordinaryChar(']');
        tokens.commentChar('#');
        read(tokens, (GraphElement) root);
    }

    private void read(StreamTokenizer tokens, GraphElement handler) throws IOException {
        while (tokens.nextToken() == StreamTokenizer.TT_WORD) {
            String key = tokens.sval;
            int type = tokens.nextToken();
            if (type == '[') {
                GraphElement child = handler == null ? null : handler.getChild(key);
                if (child != null) {
                    child.reset();
                }
                read(tokens, child);
                if (tokens.ttype != ']') {
                    throw new IOException("Section " + key + " is not closed");
                }
                if (child != null) {
                    handler.onElementClosed(child);
                }
            } else if (type == '"' || type == StreamTokenizer.TT_WORD) {
                if (handler != null) {
                    handler.getAttributes().put(key, type == '"' ? unescape(string()) : number(tokens.sval));
                }
            } else {
                throw new IOException("No value for " + key + " at line " + tokens.lineno());
            }
        }
    }

    private String string() throws IOException {
        StringBuilder s = new StringBuilder();
        for (int c = in.read(); c != '"' && c != -1; c = in.read()) {
            s.append((char) c);
        }
        return s.toString();
    }

    private static Object number(String word) {
        try {
            return Integer.valueOf(word);
        } catch (NumberFormatException e) {
            try {
                return Double.valueOf(word);
            } catch (NumberFormatException e2) {
                return word;
            }
        }
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&amp;", "&");
    }
}
