package app.graph.naming;

/**
 * Where the work of a ScopeContext writes its output.
 */
public class Environment {
}
