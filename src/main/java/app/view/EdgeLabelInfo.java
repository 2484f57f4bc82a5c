package app.view;

import app.graph.view.EdgeLabel;

/**
 * The edge label that edge realizers create.
 */
public class EdgeLabelInfo extends EdgeLabel {
}
