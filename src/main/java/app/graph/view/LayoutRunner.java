/*
 * Base for running a layout on a graph and refreshing its views. execute prepares the graph, runs
 * the subclass layout and then applies the layout settings, all inside one begin and end update
 * pair. Only after the update ends does it refresh each element of the graph's cursor. Subclasses
 * supply both graphs, the layout itself and the node and edge mapping between them.
 */
package app.graph.view;

import app.layout.LayoutSettings;
import app.layout.SettingsAdapter;
import app.layout.config.SettingsBuilder;
import app.reflect.Edge;
import app.reflect.ElementCursor;
import app.reflect.GraphNode;

public abstract class LayoutRunner {
  private LayoutSettings layoutSettings;

  protected LayoutRunner() {
    // createLayoutSettings runs during construction, before subclass fields are set, so overrides
    // must not rely on them.
    layoutSettings = createLayoutSettings();
  }

  public LayoutSettings getLayoutSettings() {
    return layoutSettings;
  }

  public void setLayoutSettings(LayoutSettings s) {
    layoutSettings = s;
  }

  protected LayoutSettings createLayoutSettings() {
    SettingsBuilder b = new SettingsBuilder();
    b.setCompact(true);
    b.setSpacing(5.0D);
    b.setAnimated(true);
    b.setAutoFit(true);
    return b;
  }

  public void execute() {
    Graph graph = getGraph();
    graph.beginUpdate();
    try {
      prepareGraph(graph);
      doLayout();
      applyLayoutSettings();
    } finally {
      // endUpdate runs even when preparation or layout throws, keeping the begin and end calls
      // paired.
      graph.endUpdate();
    }
    finishElements();
  }

  protected void applyLayoutSettings() {
    LayoutSettings settings = getLayoutSettings();
    // Null settings, set through setLayoutSettings, skip this step.
    if (settings == null) {
      return;
    }
    Graph graph = getGraph();
    // The settings layout runs only when the graph does not already report itself as layouted.
    if (!graph.isLayouted()) {
      applyLayout(graph, settings);
    }
  }

  void applyLayout(Graph graph, LayoutSettings settings) {
    GraphLayouter layouter = new GraphLayouter();
    layouter.setCommitEnabled(true);
    layouter.run(graph, new SettingsAdapter(settings));
  }

  protected void finishElements() {
    boolean Y = Frame.Y;
    ElementCursor it = getGraph().getElementCursor();
    for (; it.hasMore();) {
      DiagramHost view = (DiagramHost) it.current();
      if ((view instanceof GraphView)) {
        ((GraphView) view).beforeLayout();
      }
      view.updateView();
      it.next();
      if (Y) {
        break;
      }
    }
  }

  public abstract Graph getOriginalGraph();

  public abstract Graph getGraph();

  protected abstract void doLayout();

  public abstract GraphNode toLayoutNode(GraphNode node);

  public abstract GraphNode fromLayoutNode(GraphNode node);

  public abstract Edge fromLayoutEdge(Edge edge);

  public abstract Edge toLayoutEdge(Edge edge);

  void prepareGraph(Graph graph) {
    graph.clearLayoutCache();
  }
}
