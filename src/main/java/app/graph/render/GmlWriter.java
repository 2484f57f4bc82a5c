/*
 * Writes the two header pairs, Creator and the library version, and then, only when a delegate is
 * set, wraps the delegate's output for the instance in a graph section.
 */
package app.graph.render;

import app.util.Version;

import java.io.IOException;

public class GmlWriter implements GraphWriter
{

	private GraphWriter delegate;

	public GmlWriter()
	{
		this( null );
	}

	public GmlWriter( final GraphWriter delegate )
	{
		this.delegate = delegate;
	}

	public void write( final Object instance, final OutputSink out ) throws IOException
	{
		out.writeAttribute( "Creator", "yFiles" );
		out.writeAttribute( "Version", Version.getVersion() );
		// Without a delegate the output holds just the header pairs; setDelegate can supply one
		// before write is called.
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
