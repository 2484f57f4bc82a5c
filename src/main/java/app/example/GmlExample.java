package app.example;

import app.graph.render.ElementFactory;
import app.graph.render.GmlReader;
import app.graph.render.GmlWriter;
import app.graph.render.NodeEdgeWriter;
import app.graph.render.OutputSink;
import app.graph.view.GraphView;
import app.graph.view.ModeController;
import app.graph.view.MouseWheelZoomer;
import app.graph.view.NavigationMouseHandler;
import app.graph.view.ViewGraph;
import app.graph.view.ViewManager;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Reads the GML file named on the command line into a view graph and writes the graph back as
 * GML to standard output. With --show after the file name, it opens the graph in a window too,
 * to pan with the left and zoom with the right mouse button or the wheel.
 */
public class GmlExample {
    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        ViewGraph graph = new ViewGraph();
        graph.setBaseUrl(file.toURI().toURL());
        try (Reader in = new FileReader(file)) {
            new GmlReader().read(in, new ElementFactory().createGraph(graph));
        }
        new GmlWriter(new NodeEdgeWriter()).write(graph, new OutputSink(new OutputStreamWriter(System.out, "UTF-8")));
        if (args.length > 1 && "--show".equals(args[1])) {
            SwingUtilities.invokeLater(() -> show(graph, file.getName()));
        }
    }

    private static void show(ViewGraph graph, String title) {
        GraphView view = new GraphView(graph);
        new ModeController(new ViewManager(view)).setMode(new NavigationMouseHandler());
        new MouseWheelZoomer().attach(view);
        JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(view);
        frame.setSize(600, 400);
        frame.setVisible(true);
        Rectangle box = graph.getBoundingBox();
        view.setCenter(box.getCenterX(), box.getCenterY());
    }
}
