package app.graph.view;

/**
 * The node style under the name painters use.
 */
public interface NodePainter extends NodeStyle {
}
