/*
 * Subclasses supply the element name, the namespace and the realizer class. Attributes and content
 * branch on HotSpotTarget first and EdgeRealizer second, and a realizer that is neither gets
 * nothing written.
 */
package app.graphml.serializer;

import app.graph.ColorEncoder;
import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graph.view.EdgeRealizer;
import app.graph.view.HotSpotTarget;

/**
 * A realizer serializer for the realizers of exactly one class. It writes a frame's geometry,
 * or an edge's line colour, and its labels' texts.
 */
public abstract class AbstractSerializer implements RealizerSerializer {
    public abstract Class getRealizerClass();

    public boolean matches(Object realizer, Context ctx) {
        // The runtime class is compared exactly, so an instance of a subclass fails here even
        // though instanceof would accept it. A null realizer never matches.
        return realizer != null && realizer.getClass() == getRealizerClass();
    }

    public String getPrefix() {
        // This prefix is passed to every Label element that writeLabel starts; subclasses may
        // override it.
        return "";
    }

    public void writeAttributes(Object realizer, Environment env, Context ctx) throws EventException {
        // HotSpotTarget is tested before EdgeRealizer, so an object that is both is written only
        // as a frame.
        if (realizer instanceof HotSpotTarget) {
            HotSpotTarget frame = (HotSpotTarget) realizer;
            env.writeNumberAttribute("x", frame.getX());
            env.writeNumberAttribute("y", frame.getY());
            env.writeNumberAttribute("width", frame.getWidth());
            env.writeNumberAttribute("height", frame.getHeight());
        } else if (realizer instanceof EdgeRealizer) {
            env.writeAttribute("color", ColorEncoder.encode(((EdgeRealizer) realizer).getLineColor()));
        }
    }

    public void writeContent(Object realizer, Environment env, Context ctx) throws EventException {
        if (realizer instanceof HotSpotTarget) {
            HotSpotTarget frame = (HotSpotTarget) realizer;
            // One Label element is written per label in index order, and a realizer with no labels
            // writes no content.
            for (int i = 0; i < frame.getLabelCount(); i++) {
                writeLabel(frame.getLabel(i).getText(), env);
            }
        } else if (realizer instanceof EdgeRealizer) {
            EdgeRealizer edge = (EdgeRealizer) realizer;
            for (int i = 0; i < edge.getLabelCount(); i++) {
                writeLabel(edge.getLabel(i).getText(), env);
            }
        }
    }

    private void writeLabel(String text, Environment env) throws EventException {
        // The start and end calls are paired around the text, so each label is a closed element in
        // this serializer's prefix and namespace.
        env.startElement(getPrefix(), "Label", getNamespaceUri());
        env.writeText(text);
        env.endElement();
    }
}
