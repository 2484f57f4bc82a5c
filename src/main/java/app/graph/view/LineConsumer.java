package app.graph.view;

import java.awt.geom.Line2D;

/**
 * Takes lines one by one.
 */
public interface LineConsumer {
    void accept(Line2D line);
}
