package app.reflect;

import java.util.Map;

/**
 * Builds the graphs of a tree: new and copied graphs, and their links.
 */
public interface TreeContext {
    Graph newNode();

    void linkNodes(Graph node, Graph context);

    Graph copyNode(Object data);

    void linkNodesWithMaps(Graph source, Graph newTree, Map map, Map edgeMap);
}
