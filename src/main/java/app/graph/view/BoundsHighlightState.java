/*
 * Animates a snapshot of the graph view. initialize captures the view, enlarged by 10 on each
 * side, as a drawable that it adds to the graph and announces to the optional listener. update
 * passes progress to it, and hide removes and clears it, so initialize must come first.
 */
package app.graph.view;

import java.awt.Rectangle;

final class BoundsHighlightState extends AnimationState {
    private final GraphView graphView;
    private final Graph graph;
    private final boolean fadeOut;
    private final ElementListener listener;
    private final EditMode handler;
    private ViewSnapshot result;

    public BoundsHighlightState(GraphView view, Graph graph, boolean fadeOut, Transaction t, long duration, ElementListener listener, EditMode handler) {
        super(t, duration);
        graphView = view;
        this.graph = graph;
        this.fadeOut = fadeOut;
        this.listener = listener;
        this.handler = handler;
    }

    public void initialize() {
        Rectangle r = new Rectangle(graphView.getBounds());
        r.grow(10, 10);
        // The third argument is the larger of a quarter of the width or height, capped at 16; a
        // 200 by 100 area gives 50, so 16.
        result = ViewSnapshot.create(ImageUtil.createViewWithHints(graphView, r, handler), r, Math.min(16,
                Math.max((int) Math.rint(r.getWidth() / 4),
                        (int) Math.rint(r.getHeight() / 4))), fadeOut);
        graph.addDrawable(result);
        if (listener != null) listener.elementAdded(result);
        super.initialize();
    }

    public void update(double progress) {
        result.update(progress);
    }

    public void hide() {
        if (listener != null) listener.elementRemoved(result);
        graph.removeDrawable(result);
        result = null;
        super.hide();
    }
}
