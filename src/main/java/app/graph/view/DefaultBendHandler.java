package app.graph.view;

/**
 * The bend handler that profiles get unless they name their own.
 */
public class DefaultBendHandler implements BendHandler {
}
