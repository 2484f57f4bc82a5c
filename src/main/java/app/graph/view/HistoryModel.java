package app.graph.view;

/**
 * A model of changes that handles and locators create.
 */
public interface HistoryModel {
}
