package app.graphml.serializer;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;
import app.common.Port;
import app.io.graphml.input.CreationProperties;
import app.io.graphml.input.NodeCreator;
import app.io.graphml.input.ReadContext;
import app.graph.view.EdgeRealizer;
import app.graph.view.HotSpotTarget;
import app.graph.view.ViewGraph;
import app.view.grouping.GraphInfo;

import java.util.Collection;
import java.util.Iterator;

/**
 * Decorates an existing {@link NodeCreator}.
 * It uses the {@link GraphInfo} of the graph being read to create
 * group and folder nodes.
 * If no GraphInfo is available for the graph, the
 * decorated {@link NodeCreator} is used to create the node.
 */
public class GroupNodeSerializer implements NodeCreator {

  /**
   * createEdgeInfo reads this field directly, while createNode and createEdge go through
   * getDelegate(). Overriding getDelegate therefore does not affect createEdgeInfo.
   */
  private NodeCreator delegate;

  /**
   * Returns the decorated <code>NodeCreator</code>.
   */
  public NodeCreator getDelegate() {
    return delegate;
  }

  /**
   * Creates a new <code>GroupNodeSerializer</code> that decorates
   * a {@link DefaultNodeCreator}.
   */
  public GroupNodeSerializer() {
    this(new DefaultNodeCreator());
  }

  /**
   * Creates a new <code>GroupNodeSerializer</code> that decorates
   * the specified <code>NodeCreator</code>.
   */
  public GroupNodeSerializer(NodeCreator delegate) {
    super();
    this.delegate = delegate;
  }

  /**
   * Creates a new node in the graph of the specified <code>context</code>.
   * If the graph holds a {@link GraphInfo} and creation properties are
   * available, the resulting node may be a folder or group node.
   *
   * @param context The context to operate on.
   * @return The new node.
   */
  public GraphNode createNode(ReadContext context) {
    Graph target = context.getGraph();
    GraphInfo graphInfo = GraphInfo.of(target);
    CreationProperties props = (CreationProperties)context.get(CreationProperties.class);
    // Both a GraphInfo and creation properties are needed here. Otherwise the delegate creates the
    // node, no parent is assigned, and props may be null.
    if(graphInfo != null && props != null) {
      boolean isFolderNode = props.getBoolean("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE");
      boolean isGroupNode = props.getBoolean("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE");
      GraphNode givenParent = findParentNode(context);
      // Checked before the group flag, so a node flagged as both folder and group becomes a folder
      // node.
      if(isFolderNode) {
        final GraphNode node;
        if(givenParent == null) {
          node = graphInfo.createFolderNode(target);
        } else {
          node = graphInfo.createFolderNode(givenParent);
        }
        applyFolderProperties(target, node, props);
        return node;
      } else if(isGroupNode) {
        final GraphNode node;
        if(givenParent == null) {
          node = graphInfo.createGroupNode(target);
        } else {
          node = graphInfo.createChildGroupNode(givenParent);
        }
        applyGroupProperties(target, node, props);
        return node;
      } else {
        // A regular node is created by the delegate first and is moved under the parent only when
        // findParentNode found one.
        GraphNode regularNode = getDelegate().createNode(context);

        if (givenParent != null) {
          graphInfo.setParent(regularNode, givenParent);
        }

        // Only regular nodes reach this hook; folder and group nodes use applyFolderProperties and
        // applyGroupProperties instead.
        applyCreationProperties(target, regularNode, props);
        return regularNode;
      }
    } else {
      GraphNode node = getDelegate().createNode(context);
      applyCreationProperties(target, node, props);
      return node;
    }
  }

  /**
   * Determines the node that should become the new node's parent.
   * If two or more path nodes exist, the second one is returned.
   *
   * @return the GraphNode that should become the new node's parent or <code>null</code> if none exists
   */
  protected GraphNode findParentNode(ReadContext context) {
    Collection pathNodes = context.getPathNodes();

    // Needs at least two path nodes and returns the second in iteration order. For example, [a, b]
    // or [a, b, c] gives b, while [a] or an empty collection gives null.
    if (pathNodes.size() > 1) {
      Iterator iter = pathNodes.iterator();
      // skip the first path node
      iter.next();
      return (GraphNode)iter.next();
    } else {
      return null;
    }
  }

  /**
   * Applies the essential properties to the specified folder node instance.
   * This implementation only applies the realizer.
   *
   * @param graph The graph that holds the node.
   * @param folderNode The folder node that should be updated.
   * @param p The CreationProperties that were read.
   */
  protected void applyFolderProperties(Graph graph, GraphNode folderNode, CreationProperties p) {
    applyRealizer(graph, folderNode, p);
  }

  /**
   * Applies the essential properties to the specified group node instance.
   * This implementation only applies the realizer.
   *
   * @param graph The graph that holds the node.
   * @param groupNode The group node that should be updated.
   * @param p The CreationProperties that were read.
   */
  protected void applyGroupProperties(Graph graph, GraphNode groupNode, CreationProperties p) {
    applyRealizer(graph, groupNode, p);
  }

  /**
   * Applies the realizer, if defined, to the specified node.
   *
   * @param graph The node's graph.
   * @param node The node that should be updated.
   * @param p The CreationProperties that were read.
   */
  private void applyRealizer(Graph graph, GraphNode node, CreationProperties p) {
    // p is never null here because only the branch with creation properties calls this. The graph
    // must be a ViewGraph, or the cast throws ClassCastException.
    HotSpotTarget realizer = (HotSpotTarget)p.get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
    if (realizer != null) {
      ((ViewGraph) graph).setRealizer(node, realizer);
    }
  }

  /**
   * Called for each regular node after it was created.
   * The default implementation does nothing.
   *
   * @param graph The graph that contains the node.
   * @param node The node to update.
   * @param p The <code>CreationProperties</code> that have been read, may be <code>null</code>.
   */
  protected void applyCreationProperties(Graph graph, GraphNode node, CreationProperties p) {
  }

  /**
   * Creates a new edge in the graph of the specified <code>context</code>.
   * If the graph holds a {@link GraphInfo} the edge is created by it,
   * otherwise by the decorated <code>NodeCreator</code>.
   *
   * @param context The context to operate on.
   * @param source  the source node for the new edge.
   * @param sourceInfo  the port information for the <code>source</code>.
   * @param target  the target node for the new edge.
   * @param targetInfo  the port information for the <code>target</code>.
   * @return the new edge instance.
   */
  public Edge createEdge(ReadContext context,
                         GraphNode source,
                         Port sourceInfo,
                         GraphNode target,
                         Port targetInfo) {
    Graph graph = context.getGraph();
    GraphInfo graphInfo = GraphInfo.of(graph);
    CreationProperties props = (CreationProperties)context.get(CreationProperties.class);
    // With a GraphInfo, the edge is created without sourceInfo or targetInfo. props is not checked
    // and may be null; applyEdgeRealizer handles that.
    Edge edge = graphInfo == null ? getDelegate().createEdge(context, source, sourceInfo, target, targetInfo) : graphInfo.createEdge(source, target);
    applyEdgeRealizer(graph, edge, props);
    return edge;
  }

  /**
   * Applies the realizer that was read for the edge, unless none was read
   * or the edge already uses it.
   *
   * @param graph The graph that holds the edge.
   * @param edge The edge to update.
   * @param p The <code>CreationProperties</code> that have been read, may be <code>null</code>.
   */
  protected void applyEdgeRealizer(Graph graph, Edge edge, CreationProperties p) {
    // A null p is treated like a missing realizer.
    EdgeRealizer realizer = (p == null) ? null : (EdgeRealizer)p.get("y.io.graphml.input.CreationPropertyKeys.REALIZER");
    if (realizer != null) {
      // This is a reference comparison: setRealizer is skipped only when the edge already holds
      // this exact instance.
      if (realizer != ((ViewGraph) graph).getRealizer(edge)) {
        ((ViewGraph) graph).setRealizer(edge, realizer);
      }
    }
  }

  /**
   * Returns the port information for the specified node.
   * This implementation obtains it from the decorated <code>NodeCreator</code>.
   *
   * @param context The context to operate on.
   * @param node The node for which the port information should be created.
   * @return the port information for the specified node.
   */
  public Port createEdgeInfo(ReadContext context, GraphNode node) {
    return delegate.createEdgeInfo(context, node);
  }
}
