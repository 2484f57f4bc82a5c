package app.graph.render;

import app.graph.view.EdgeRealizer;
import app.graph.view.Graph;
import app.graph.view.HotSpotTarget;
import app.graph.view.Point2;
import app.reflect.Edge;

import java.io.IOException;

/**
 * Class for writing edges.
 */
public class EdgeWriter implements GraphWriter {

    private GraphWriter graphics;
    private GraphWriter labelGraphics;

    /**
     * Constructor.
     */
    public EdgeWriter() {
        // With no writers set, no graphics or LabelGraphics sections are written until the setters
        // are called.
        this(null, null);
    }

    /**
     * Constructor.
     *
     * @param graphics      graphics writer
     * @param labelGraphics label graphics writer
     */
    public EdgeWriter(GraphWriter graphics, GraphWriter labelGraphics) {
        this.graphics = graphics;
        this.labelGraphics = labelGraphics;
    }

    /**
     * Writes graphics of a given edge to a specified OutputSink.
     *
     * @param obj the edge to write.
     * @param out the OutputSink.
     * @throws IOException if the graphics cannot be written.
     */
    public void write(Object obj, OutputSink out) throws IOException {
        Edge edge = (Edge) obj;
        Graph graph = (Graph) edge.getGraph();
        EdgeRealizer er = graph.getRealizer(edge);
        try {
            out.writeAttribute("source", edge.getSource().getIndex());
            out.writeAttribute("target", edge.getTarget().getIndex());
            if (er.getLabelCount() > 0) {
                // Only the first label's text becomes the label attribute; every label still gets
                // its own LabelGraphics section below.
                out.writeAttribute("label", er.getLabel(0).getText());
            }
        } catch (IOException ioe) {
            throw ioe;
        }

        try {
            if (graphics != null) {
                // The graphics writer receives the realizer, not the edge.
                out.startElement("graphics");
                graphics.write(er, out);
                out.endElement();
            }
        } catch (IOException ioe) {
            throw ioe;
        }

        Point2 sourcePoint = er.getSourceOffset();
        // A point at exactly 0,0 counts as unset; when both points are unset no edgeAnchor section
        // is written.
        boolean hasSourcePoint = sourcePoint.getX() != 0 || sourcePoint.getY() != 0;
        Point2 targetPoint = er.getTargetOffset();
        boolean hasTargetPoint = targetPoint.getX() != 0 || targetPoint.getY() != 0;
        if (hasSourcePoint | hasTargetPoint) {
            HotSpotTarget sourceNode, targetNode;
            sourceNode = graph.getRealizer(edge.getSource());
            targetNode = graph.getRealizer(edge.getTarget());
            out.startElement("edgeAnchor");
            // Each offset is written as 2 * offset / size of the anchor node, so an offset of 20
            // on a node 40 wide gives 1. Zero offsets are skipped, and so are anchors without a
            // positive size, which keeps a zero out of the divisor.
            if (sourcePoint.getX() != 0) {
                if (sourceNode.getWidth() > 0) {
                    out.writeAttribute("xSource", 2 * sourcePoint.getX() / sourceNode.getWidth());
                }
            }
            if (sourcePoint.getY() != 0) {
                if (sourceNode.getHeight() > 0) {
                    out.writeAttribute("ySource", 2 * sourcePoint.getY() / sourceNode.getHeight());
                }
            }
            if (targetPoint.getX() != 0) {
                if (targetNode.getWidth() > 0) {
                    out.writeAttribute("xTarget", 2 * targetPoint.getX() / targetNode.getWidth());
                }
            }
            if (targetPoint.getY() != 0) {
                if (targetNode.getHeight() > 0) {
                    out.writeAttribute("yTarget", 2 * targetPoint.getY() / targetNode.getHeight());
                }
            }
            out.endElement();
        }

        if (er.getLabelCount() > 0 && labelGraphics != null) {
            for (int i = 0; i < er.getLabelCount(); i++) {
                // Labels are written in index order, one section each.
                out.startElement("LabelGraphics");
                labelGraphics.write(er.getLabel(i), out);
                out.endElement();
            }
        }
    }

    /**
     * Get the label graphics generator.
     *
     * @return the label graphics.
     */
    public GraphWriter getLabelGraphics() {
        return labelGraphics;
    }

    /**
     * Set the label graphics generator.
     *
     * @param labelGraphics the labelGraphics to set.
     */
    public void setLabelGraphics(GraphWriter labelGraphics) {
        this.labelGraphics = labelGraphics;
    }

    /**
     * Get the graphics object.
     *
     * @return the graphics object
     */
    public GraphWriter getGraphics() {
        return graphics;
    }

    /**
     * Set the graphics object.
     *
     * @param graphics the graphics to set.
     */
    public void setGraphics(GraphWriter graphics) {
        this.graphics = graphics;
    }

}
