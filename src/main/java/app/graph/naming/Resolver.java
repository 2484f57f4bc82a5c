package app.graph.naming;

import app.io.graphml.output.ReferenceResolver;

/**
 * A reference resolver that the registry creates for a graph.
 */
public interface Resolver extends ReferenceResolver {
}
