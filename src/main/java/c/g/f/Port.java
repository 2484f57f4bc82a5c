package c.g.f;

/**
 * A port: the place at a node where an edge ends. Only its identity is used.
 */
public class Port {
}
