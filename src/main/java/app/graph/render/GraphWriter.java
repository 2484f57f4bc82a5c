package app.graph.render;

import java.io.IOException;

/**
 * Writes one object as GML key-value pairs and sections.
 */
public interface GraphWriter {
    Escaper ESCAPER = new Escaper();

    void write(Object instance, OutputSink out) throws IOException;

    /**
     * Replaces the characters that GML strings can't hold by their entities.
     */
    class Escaper {
        public String escape(String in) {
            return in.replace("&", "&amp;").replace("\"", "&quot;");
        }
    }
}
