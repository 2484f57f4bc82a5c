package app.example;

import app.graph.render.ElementFactory;
import app.graph.render.GmlReader;
import app.graph.render.GraphmlWriter;
import app.graph.render.NodeEdgeWriter;
import app.graph.render.OutputSink;
import app.graph.view.ViewGraph;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.Reader;

/**
 * Reads the GML file named on the command line into a view graph and writes the graph back as
 * GML to standard output.
 */
public class GmlExample {
    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        ViewGraph graph = new ViewGraph();
        graph.setBaseUrl(file.toURI().toURL());
        try (Reader in = new FileReader(file)) {
            new GmlReader().read(in, new ElementFactory().createGraph(graph));
        }
        new GraphmlWriter(new NodeEdgeWriter()).write(graph, new OutputSink(new OutputStreamWriter(System.out, "UTF-8")));
    }
}
