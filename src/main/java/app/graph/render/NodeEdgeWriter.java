/*
 * Every node section is written before any edge section. The keys written under graphics (x, y, w,
 * h, fill, outline) are the ones NodeGraphicsParser reads back. One LabelWriter instance serves
 * node labels directly and edge labels through EdgeWriter.
 */
package app.graph.render;

import app.graph.ColorEncoder;
import app.graph.view.Graph;
import app.graph.view.HotSpotTarget;
import app.reflect.GraphNode;
import java.io.IOException;
import java.util.Iterator;

/**
 * Writes the body of a view graph's graph section: each node with its id, label, graphics
 * (center, size and colors) and labels, then each edge through EdgeWriter; labels go through
 * LabelWriter.
 */
public class NodeEdgeWriter implements GraphWriter {
    private final GraphWriter labelWriter = new LabelWriter();
    /**
     * Sharing labelWriter makes edge labels come out in the same form as node labels.
     */
    private final GraphWriter edgeWriter = new EdgeWriter(null, labelWriter);

    public void write(Object instance, OutputSink out) throws IOException {
        Graph graph = (Graph) instance;
        for (Iterator it = graph.getNodes().iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            HotSpotTarget realizer = graph.getRealizer(node);
            out.startElement("node");
            out.writeAttribute("id", node.getIndex());
            out.writeAttribute("label", realizer.getText());
            out.startElement("graphics");
            // x and y are the realizer's center, not its corner, which matches NodeGraphicsParser
            // passing them to setCenter.
            out.writeAttribute("x", realizer.getCenterX());
            out.writeAttribute("y", realizer.getCenterY());
            out.writeAttribute("w", realizer.getWidth());
            out.writeAttribute("h", realizer.getHeight());
            // A null colour writes no key, so on reading the realizer keeps the colour of the
            // graph's node defaults.
            if (realizer.getFillColor() != null) {
                out.writeAttribute("fill", ColorEncoder.encode(realizer.getFillColor()));
            }
            if (realizer.getLineColor() != null) {
                out.writeAttribute("outline", ColorEncoder.encode(realizer.getLineColor()));
            }
            out.endElement();
            // Each label gets its own LabelGraphics section, after graphics and still inside the
            // node section, which only closes below.
            for (int i = 0; i < realizer.getLabelCount(); i++) {
                out.startElement("LabelGraphics");
                labelWriter.write(realizer.getLabel(i), out);
                out.endElement();
            }
            out.endElement();
        }
        // Edges are written only after the loop over all nodes has closed every node section.
        for (Iterator it = graph.getEdges().iterator(); it.hasNext(); ) {
            out.startElement("edge");
            edgeWriter.write(it.next(), out);
            out.endElement();
        }
    }
}
