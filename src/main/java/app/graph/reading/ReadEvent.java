package app.graph.reading;

import app.io.graphml.input.ReadContext;
import org.w3c.dom.Node;

/**
 * The element being read, the context it is read in, and the result read from it.
 */
public class ReadEvent {
    private final Node node;
    private final ReadContext context;
    private Object result;

    public ReadEvent(Node node, ReadContext context) {
        this.node = node;
        this.context = context;
    }

    public Node getNode() {
        return node;
    }

    public ReadContext getContext() {
        return context;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
