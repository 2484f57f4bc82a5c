package app.graph.view;

/**
 * The path calculator that profiles get unless they name their own.
 */
public class DefaultPathCalculator implements PathCalculator {
}
