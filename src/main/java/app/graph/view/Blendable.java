package app.graph.view;

/**
 * Something an animation moves, and the mapper that moves it.
 */
public interface Blendable {
    Mapper getMapper();
}
