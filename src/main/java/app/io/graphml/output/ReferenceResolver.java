package app.io.graphml.output;

/**
 * Resolves values that are written once and referred to elsewhere.
 */
public interface ReferenceResolver {
}
