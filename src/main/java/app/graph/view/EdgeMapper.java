package app.graph.view;

/**
 * Maps the edges of a profile.
 */
public interface EdgeMapper {
}
