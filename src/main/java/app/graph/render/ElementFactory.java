/*
 * Builds the tree of element handlers for reading a graph: createGraph makes a root GraphElement
 * whose "graph" child is a GraphContext, and createGraphContext gives that context its "node",
 * "edge" and "interedge" children. The node, edge and inter-edge parsers all read the same
 * context's nodes and edges maps, so an edge can look up the nodes already read by id.
 */
package app.graph.render;

import app.graph.view.Graph;

public class ElementFactory implements GraphFactory
{

	public ElementContext createEdgeParser( final Graph graph, final ElementContext parent )
	{
		// The parent must be the GraphContext from createGraphContext; any other type fails this
		// cast.
		final GraphContext ctx = ( GraphContext ) parent;
		return new EdgeParser( graph, ctx.nodes, ctx.edges );
	}

	public ElementContext createGraph( final Graph graph )
	{
		final GraphElement result = new GraphElement();
		result.addChild( "graph", ( GraphElement ) createGraphContext( graph, result ) );
		return result;
	}

	public ElementContext createGraphContext( final Graph graph, final ElementContext parent )
	{
		final GraphContext result = new GraphContext( graph );
		result.addChild( "node", ( GraphElement ) createNodeParser( graph, result ) );
		result.addChild( "edge", ( GraphElement ) createEdgeParser( graph, result ) );
		result.addChild( "interedge", ( GraphElement ) createInterEdgeParser( graph, result ) );
		return result;
	}

	public ElementContext createInterEdgeParser( final Graph graph, final GraphContext ctx)
	{
		return new InterEdgeParser( graph, ctx.edges, ctx );
	}

	public ElementContext createNodeParser( final Graph graph, final ElementContext parent )
	{
		final GraphContext ctx = ( GraphContext ) parent;
		return new NodeBuilder( graph, ctx.nodes );
	}

}
