package app.graph.view;

/**
 * Fills a configured node.
 */
public interface FillModel {
}
