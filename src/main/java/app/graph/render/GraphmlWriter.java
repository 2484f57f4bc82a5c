package app.graph.render;

import app.util.Version;

import java.io.IOException;

public class GraphmlWriter implements GraphWriter
{

	private GraphWriter delegate;

	public GraphmlWriter()
	{
		this( null );
	}

	public GraphmlWriter( final GraphWriter delegate )
	{
		this.delegate = delegate;
	}

	public void write( final Object instance, final OutputSink out ) throws IOException
	{
		out.writeAttribute( "Creator", "yFiles" );
		out.writeAttribute( "Version", Version.getVersion() );
		if( delegate != null)
		{
			out.startElement( "graph" );
			delegate.write( instance, out );
			out.endElement();
		}
	}

	public GraphWriter getDelegate()
	{
		return delegate;
	}

	public void setDelegate( final GraphWriter writer )
	{
		this.delegate = writer;
	}

}
