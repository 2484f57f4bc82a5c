package app.graph.view;

/**
 * Maps an animation's progress onto the things it moves.
 */
public interface Mapper {
}
