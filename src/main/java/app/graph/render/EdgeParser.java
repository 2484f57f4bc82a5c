package app.graph.render;

import app.graph.view.Graph;
import app.graph.view.Frame;
import app.view.EdgeLabelInfo;
import app.graph.view.EdgeRealizer;
import app.graph.view.Point2;
import app.reflect.Edge;
import app.reflect.GraphNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles the parsing of a edge element.
 */
public class EdgeParser extends GraphElement
{
	protected Graph graph;
	protected Map nodes;
	protected Map edges;

	/**
	 * An extra handler to handle the graphics data of an edge.
	 */
	protected GraphicsHandler graphicsHandler;
	/**
	 * An extra handler to handle the edge anchors data of an edge.
	 */
	private GraphElement edgeAnchorHandler;

	/**
	 * The realizer of the edge, taken from the graphics data.
	 */
	protected EdgeRealizer edgeRealizer;
	/**
	 * A handler to handle LabelGraphics data.
	 */
	protected LabelParser labelHandler;

	private double sourceOffsetX, sourceOffsetY, targetOffsetX, targetOffsetY;
	private Edge edge;
	private List labelAttributes = new ArrayList();

	/**
	 * Creates a new <code>EdgeParser</code> for creating an
	 * <code>Edge</code> in the <code>Graph</code> g.
	 */
	public EdgeParser( final Graph g, final Map nodes, final Map edges )
	{
		this.graph = g;
		this.nodes = nodes;
		this.edges = edges;
		edgeAnchorHandler = new GraphElement();
		graphicsHandler = new GraphicsHandler();
		labelHandler = new LabelParser();
		addChild( "graphics", graphicsHandler );
		addChild( "LabelGraphics", labelHandler );
		addChild( "edgeAnchor", edgeAnchorHandler );
	}

	/**
	 * Resets local members and clears the collected label attributes.
	 */
	public void reset()
	{
		super.reset();
		edgeRealizer = null;
		edge = null;
		sourceOffsetX = sourceOffsetY = targetOffsetX = targetOffsetY = 0;
		labelAttributes.clear();
	}

	/**
	 * Takes over the data collected by the child handler that was closed.
	 */
	public void onElementClosed( final GraphElement currentHandler )
	{
		if( currentHandler == graphicsHandler )
		{
			edgeRealizer = graphicsHandler.getEdgeRealizer();
		} else if( currentHandler == edgeAnchorHandler )
		{
			sourceOffsetX = edgeAnchorHandler.getDouble( "xSource" );
			sourceOffsetY = edgeAnchorHandler.getDouble( "ySource" );
			targetOffsetX = edgeAnchorHandler.getDouble( "xTarget" );
			targetOffsetY = edgeAnchorHandler.getDouble( "yTarget" );
		} else if( currentHandler == labelHandler )
		{
			labelAttributes.add( labelHandler.getResult() );
			labelHandler.resetAttributes();
		}
	}

	/**
	 * Applys the collected label attributes to the labels of the edge.
	 */
	protected void applyLabels()
	{
		if( edgeRealizer == null)
		{
			return;
		}
		final String label = getString( "label" );
		if( label.length() > 0 )
		{
			edgeRealizer.addLabel( label );
		}
		if( labelHandler != null)
		{
			for( int i = 0; i < labelAttributes.size(); i ++)
			{
				final Map labelAttribute = ( Map ) labelAttributes.get( i );
				if( labelAttribute.isEmpty() )
				{
					continue;
				}
				while( edgeRealizer.getLabelCount() < i + 1 )
				{
					edgeRealizer.addLabel( edgeRealizer.createDefaultLabel() );
				}
				final EdgeLabelInfo ild = edgeRealizer.getLabel( i );
				labelHandler.setAttributes( labelAttribute );
				labelHandler.applyLabelAttributes( ild );
				final Object type = labelAttribute.get( "type" );
				if( "index_label".equals( type ) )
				{
					ild.setText( Integer.toString( getInt( "id" ) ) );
				}
			}
		}
	}

	/**
	 * Creates a new <code>Edge</code> in the graph <code>g</code>.
	 */
	public void createEdge()
	{
		final GraphNode source = ( GraphNode ) nodes
				.get( attributes.get( "source" ) );
		final GraphNode target = ( GraphNode ) nodes
				.get( attributes.get( "target" ) );
		if( source == null || target == null)
		{
			return;
		}
		edge = graph.createEdge( source, target );
		final Object id = attributes.get( "id" );

		if( edgeRealizer == null)
		{
			edgeRealizer = graph.getRealizerFactory().createRealizer();
		}
		graph.setRealizer( edge, edgeRealizer );

		if( sourceOffsetX != 0 || sourceOffsetY != 0)
		{
			final Frame sourceNode = graph.getRealizer( edge
					.getSource() );
			edgeRealizer.setSourceOffset( new Point2( sourceOffsetX
					* sourceNode.getWidth() / 2, sourceOffsetY
					* sourceNode.getHeight() / 2 ) );
		}
		if( targetOffsetX != 0 || targetOffsetY != 0)
		{
			final Frame targetNode = graph.getRealizer( edge
					.getTarget() );
			edgeRealizer.setTargetOffset( new Point2( targetOffsetX
					* targetNode.getWidth() / 2, targetOffsetY
					* targetNode.getHeight() / 2 ) );
		}
		applyLabels();
		if( id != null)
		{
			edges.put( id, edge );
		}
	}

	/**
	 * Returns the created edge.
	 */
	public Object getResult()
	{
		return edge;
	}
}
