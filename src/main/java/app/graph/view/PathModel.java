package app.graph.view;

/**
 * The path model of a profile.
 */
public interface PathModel {
}
