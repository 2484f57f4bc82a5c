package app.graph.view;

import app.graph.anim.AnimationPlayer;
import app.layout.LayoutSettings;
import app.layout.SettingsAdapter;
import app.reflect.ElementCursor;
import app.reflect.GraphNode;
import java.util.List;

/**
 * Applies layout settings to a graph. A compact layout puts the nodes in a row, in node order,
 * the spacing apart, from where the first one stands; animated, the nodes move there over a
 * short animation. The graph then counts as laid out, views fit it when auto-fit is set, and
 * with commit enabled the graph commits.
 */
public class GraphLayouter {
    private boolean commitEnabled;

    public void setCommitEnabled(boolean commitEnabled) {
        this.commitEnabled = commitEnabled;
    }

    public void run(final Graph graph, SettingsAdapter adapter) {
        LayoutSettings settings = adapter.getSettings();
        final List nodes = graph.getNodes();
        if (settings.isCompact() && !nodes.isEmpty()) {
            final double[] from = new double[nodes.size()];
            final double[] to = new double[nodes.size()];
            double x = graph.getRealizer((GraphNode) nodes.get(0)).getX();
            for (int i = 0; i < nodes.size(); i++) {
                HotSpotTarget r = graph.getRealizer((GraphNode) nodes.get(i));
                from[i] = r.getX();
                to[i] = x;
                x += r.getWidth() + settings.getSpacing();
            }
            AnimationState move = new AnimationState(null, settings.isAnimated() ? 300 : 0) {
                public void update(double progress) {
                    for (int i = 0; i < nodes.size(); i++) {
                        HotSpotTarget r = graph.getRealizer((GraphNode) nodes.get(i));
                        r.setLocation(from[i] + (to[i] - from[i]) * progress, r.getY());
                    }
                }
            };
            AnimationPlayer player = new AnimationPlayer(true);
            for (ElementCursor c = graph.getElementCursor(); c.hasMore(); c.next()) {
                player.addView((DiagramHost) c.current());
            }
            player.animate(move);
        }
        graph.setLayouted(true);
        if (settings.isAutoFit()) {
            for (ElementCursor c = graph.getElementCursor(); c.hasMore(); c.next()) {
                if (c.current() instanceof GraphView) {
                    ((GraphView) c.current()).fitContent();
                }
            }
        }
        if (commitEnabled) {
            graph.commit();
        }
    }
}
