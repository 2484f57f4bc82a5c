/*
 * Translates the attributes of a LabelGraphics element into settings on a label object. The
 * attributes collect in the inherited map; EdgeParser keeps each finished map, starts a new one
 * with resetAttributes, and later puts a map back with setAttributes before calling
 * applyLabelAttributes on a label. The static tables and parse methods turn keyword strings into
 * numeric codes, and unknown keywords fall back to a default code or are skipped. Node labels
 * (IconLabelInfo) and edge labels (EdgeLabelInfo) take separate model and position paths.
 */
package app.graph.render;

import app.graph.ColorUtil;
import app.util.Log;
import app.util.StringConverter;
import app.graph.view.Graph;
import app.graph.view.Frame;
import app.graph.view.IconLabelInfo;
import app.view.EdgeLabelInfo;
import app.graph.view.LabelData;

import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * A handler for LabelGraphics elements. The attibutes of these elements are
 * added to the local attributes map. The node (or edge) label will be
 * configured later by the already present attributes.
 * @see GraphElement#getAttributes()
 */
public class LabelParser extends GraphElement
{
	/**
	 * Keyword tables filled by the static blocks below and shared by all instances; a lookup with
	 * an unknown key returns null, which the instanceof Byte checks in applyLabelAttributes then
	 * skip.
	 */
	public static final Map outerAnchors = new HashMap( 11 );
	public static final Map innerAnchors = new HashMap( 11 );
	public static final Map nodeLabelModels = new HashMap( 11 );
	public static final Map edgeLabelModels = new HashMap( 23 );
	public static final Map edgeLabelPlacements = new HashMap( 23 );
	public static final Map edgeLabelPositions = new HashMap( 20 );

	/**
	 * Node label models, read only when a "model" attribute is present and no inner anchor
	 * matched.
	 */
	static
	{
		nodeLabelModels.put( "free", new Byte( ( byte ) 4 ) );
		nodeLabelModels.put( "sides", new Byte( ( byte ) 3 ) );
		nodeLabelModels.put( "corners", new Byte( ( byte ) 0 ) );
		nodeLabelModels.put( "eight_pos", new Byte( ( byte ) 5 ) );
		nodeLabelModels.put( "sandwich", new Byte( ( byte ) 2 ) );
		nodeLabelModels.put( "internal", new Byte( ( byte ) 1 ) );
		nodeLabelModels.put( "edge_opposite", new Byte( ( byte ) 6 ) );
	}

	/**
	 * Outer anchors are checked only after the inner table finds no match for "anchor".
	 */
	static
	{
		outerAnchors.put( "n", new Byte( ( byte ) 108 ) );
		outerAnchors.put( "nw", new Byte( ( byte ) 104 ) );
		outerAnchors.put( "ne", new Byte( ( byte ) 105 ) );
		outerAnchors.put( "w", new Byte( ( byte ) 111 ) );
		outerAnchors.put( "e", new Byte( ( byte ) 110 ) );
		outerAnchors.put( "sw", new Byte( ( byte ) 107 ) );
		outerAnchors.put( "s", new Byte( ( byte ) 109 ) );
		outerAnchors.put( "se", new Byte( ( byte ) 106 ) );

	}

	/**
	 * Inner anchors are checked first; a match sets model 1 and uses the code as the position.
	 */
	static
	{
		innerAnchors.put( "c", new Byte( ( byte ) 100 ) );
		innerAnchors.put( "t", new Byte( ( byte ) 102 ) );
		innerAnchors.put( "tl", new Byte( ( byte ) 117 ) );
		innerAnchors.put( "tr", new Byte( ( byte ) 118 ) );
		innerAnchors.put( "r", new Byte( ( byte ) 116 ) );
		innerAnchors.put( "l", new Byte( ( byte ) 115 ) );
		innerAnchors.put( "bl", new Byte( ( byte ) 119 ) );
		innerAnchors.put( "b", new Byte( ( byte ) 101 ) );
		innerAnchors.put( "br", new Byte( ( byte ) 120 ) );
	}

	/**
	 * Edge label models, read when an edge label has a "model" attribute.
	 */
	static
	{
		edgeLabelModels.put( "centered", new Byte( ( byte ) 1 ) );
		edgeLabelModels.put( "center_slider", new Byte( ( byte ) 5 ) );
		edgeLabelModels.put( "side_slider", new Byte( ( byte ) 6 ) );
		edgeLabelModels.put( "free", new Byte( ( byte ) 4 ) );
		edgeLabelModels.put( "two_pos", new Byte( ( byte ) 0 ) );
		edgeLabelModels.put( "three_center", new Byte( ( byte ) 3 ) );
		edgeLabelModels.put( "six_pos", new Byte( ( byte ) 2 ) );
	}

	/**
	 * Codes for an edge label's "position" attribute; a name found here takes priority over x and
	 * y.
	 */
	static
	{
		edgeLabelPlacements.put( "center", new Byte( ( byte ) 12 ) );
		edgeLabelPlacements.put( "tcentr", new Byte( ( byte ) 18 ) );
		edgeLabelPlacements.put( "scentr", new Byte( ( byte ) 17 ) );
		edgeLabelPlacements.put( "anywhere", new Byte( ( byte ) 99 ) );
		edgeLabelPlacements.put( "stail", new Byte( ( byte ) 15 ) );
		edgeLabelPlacements.put( "ttail", new Byte( ( byte ) 16 ) );
		edgeLabelPlacements.put( "tail", new Byte( ( byte ) 11 ) );
		edgeLabelPlacements.put( "shead", new Byte( ( byte ) 13 ) );
		edgeLabelPlacements.put( "thead", new Byte( ( byte ) 14 ) );
		edgeLabelPlacements.put( "head", new Byte( ( byte ) 10 ) );
	}

	static
	{
		edgeLabelPositions.put( "target", new Byte( ( byte ) 2 ) );
		edgeLabelPositions.put( "target_right", new Byte( ( byte ) 34 ) );
		edgeLabelPositions.put( "target_left", new Byte( ( byte ) 18 ) );
		edgeLabelPositions.put( "target_on_edge", new Byte( ( byte ) 10 ) );
		edgeLabelPositions.put( "source", new Byte( ( byte ) 1 ) );
		edgeLabelPositions.put( "source_right", new Byte( ( byte ) 33 ) );
		edgeLabelPositions.put( "source_left", new Byte( ( byte ) 17 ) );
		edgeLabelPositions.put( "source_on_edge", new Byte( ( byte ) 9 ) );
		edgeLabelPositions.put( "center", new Byte( ( byte ) 4 ) );
		edgeLabelPositions.put( "center_right", new Byte( ( byte ) 36 ) );
		edgeLabelPositions.put( "center_left", new Byte( ( byte ) 20 ) );
		edgeLabelPositions.put( "center_on_edge", new Byte( ( byte ) 12 ) );
		edgeLabelPositions.put( "anywhere", new Byte( ( byte ) 0 ) );
		edgeLabelPositions.put( "left", new Byte( ( byte ) 16 ) );
		edgeLabelPositions.put( "right", new Byte( ( byte ) 32 ) );
		edgeLabelPositions.put( "on_edge", new Byte( ( byte ) 8 ) );
	}

	/**
	 * Sets the <code>Map</code> to collect all information for the label.
	 */
	public void setAttributes( final Map attributes )
	{
		// Swaps the map that the inherited getters read, so the getString, getInt and getDouble
		// calls in applyLabelAttributes see these values.
		this.attributes = attributes;
	}

	/**
	 * Resets the local attributes map to an empty <code>Map</code>
	 */
	public void resetAttributes()
	{
		// Assigns a new map instead of clearing the old one, so a reference to the previous map
		// held elsewhere keeps its entries.
		this.attributes = new HashMap( 23 );
	}

	/**
	 * Applies the attributes stored in this handler to a <code>LabelData</code>.
	 */
	public void applyLabelAttributes( final LabelData ild )
	{

		// Each string setting below is applied only when getString gives a non-empty value; an
		// empty value leaves the label's existing setting as it is.
		final String text = getString( "text" );
		if( !"".equals( text ) )
		{
			ild.setText( text );
		}

		final String configuration = getString( "configuration" );
		if( !"".equals( configuration ) )
		{
			ild.setConfiguration( configuration );
		}

		final String fill = getString( "fill" );
		if( !"".equals( fill ) )
		{
			ild.setFillColor( ColorUtil.parseColor( fill ) );
		}

		final String color = getString( "color" );
		if( !"".equals( color ) )
		{
			ild.setTextColor( ColorUtil.parseColor( color ) );
		}

		final String outline = getString( "outline" );
		if( !"".equals( outline ) )
		{
			ild.setOutlineColor( ColorUtil.parseColor( outline ) );
		}

		final String fontSize = getString( "fontSize" );
		if( !"".equals( fontSize ) )
		{
			// The string only tests for presence; the value set is reread with getInt.
			ild.setFontSize( getInt( "fontSize" ) );
		}

		final String fontStyle = getString( "fontStyle" );
		if( !"".equals( fontStyle ) )
		{
			ild.setFontStyle( parseFontStyle( fontStyle ) );
		}

		final String fontName = getString( "fontName" );
		if( !"".equals( fontName ) )
		{
			ild.setFontName( fontName );
		}

		final String alignment = getString( "alignment" );
		if( !"".equals( alignment ) )
		{
			ild.setAlignment( parseAlignment( alignment ) );
		}

		final String rotationAngle = getString( "rotationAngle" );
		if( !"".equals( rotationAngle ) )
		{
			ild.setRotationAngle( getDouble( "rotationAngle" ) );
		}

		final String visible = getString( "visible" );
		if( !"".equals( visible ) )
		{
			ild.setVisible( getBoolean( "visible" ) );
		}

		// Relative icon paths are resolved against the graph's base URL, and the graph is reached
		// through the label's node or edge host.
		final String icon = getString( "icon" );
		if( !"".equals( icon ) )
		{
			Graph g = null;
			if( ild instanceof IconLabelInfo )
			{
				final IconLabelInfo iconLD = ( IconLabelInfo ) ild;
				g = ( Graph ) iconLD.getGraphHost().getGraph();
			} else if( ild instanceof EdgeLabelInfo )
			{
				final EdgeLabelInfo edgeLD = ( EdgeLabelInfo ) ild;
				g = ( Graph ) edgeLD.getEdgeHost().getGraph();
			}
			// resolveIconUrl returns null when the value forms no URL either alone or against the
			// base, and then no icon is set.
			final URL iconURL = resolveIconUrl( icon, g.getBaseUrl() );
			if( iconURL != null )
			{
				ild.setIcon( new ImageIcon( iconURL ) );
			}
		}

		final String horizontalTextPosition = getString( "horizontalTextPosition" );
		if( !"".equals( horizontalTextPosition ) )
		{
			ild.setHorizontalTextPosition( parseHorizontalTextPosition( horizontalTextPosition ) );
		}

		final String verticalTextPosition = getString( "verticalTextPosition" );
		if( !"".equals( verticalTextPosition ) )
		{
			ild.setVerticalTextPosition( parseVerticalTextPosition( verticalTextPosition ) );
		}

		final String iconTextGap = getString( "iconTextGap" );
		if( !"".equals( iconTextGap ) )
		{
			// The gap is narrowed to a byte, so values outside -128..127 wrap around, e.g. 200
			// becomes -56.
			ild.setIconTextGap( ( byte ) getInt( "iconTextGap" ) );
		}

		// Unlike the settings above, underlining is set on every call, from getBoolean on
		// "underlineText", whether or not that key is present.
		ild.setUnderlined( getBoolean( "underlineText" ) );
		// Userdata needs both the raw string and a class name; the name goes through resolveClass
		// and Class.forName, and the string is converted to that type. Any exception or linkage
		// error only logs a warning, and the user data stays unset.
		if( attributes.containsKey( "userdata" ) && attributes.containsKey( "userdataclass" ) )
		{
			final String rawUD = getString( "userdata" );
			final String cls = getString( "userdataclass" );
			try
			{
				final Object result = StringConverter.getInstance().convert( rawUD, Class.forName( resolveClass( cls ) ) );
				ild.setUserData( result );
			} catch( final Exception e )
			{
				Log.warn( "Could not parse userdata " + rawUD + " [" + cls + "] " + e );
			} catch( final LinkageError e )
			{
				Log.warn( "Could not parse userdata " + rawUD + " [" + cls + "] " + e );
			}
		}

		// Tested with containsKey instead of the empty-string check; an unknown policy name gives
		// 0.
		if( attributes.containsKey( "autoSizePolicy" ) )
		{
			ild.setAutoSizePolicy( parseAutoSizePolicy( getString( "autoSizePolicy" ) ) );
		}

		// Node labels try the inner anchors, then the outer anchors, then the "model" and x/y
		// attributes.
		final String anchor = getString( "anchor" );
		if( ild instanceof IconLabelInfo )
		{
			final IconLabelInfo nodeLabel = ( IconLabelInfo ) ild;
			Object anchorByte = null;
			// The assignment inside the test keeps the looked-up code in anchorByte for the branch
			// body.
			if( ( ( anchorByte = innerAnchors.get( anchor ) ) instanceof Byte ) )
			{
				// "internal" model
				ild.setModel( ( byte ) 1 );
				ild.setPosition( ( ( Byte ) anchorByte ).byteValue() );
			} else if( ( ( anchorByte = outerAnchors.get( anchor ) ) instanceof Byte ) )
			{
				// With an outer anchor, a "model" naming a known node model is used and an unknown
				// name leaves the model unchanged; without any "model" attribute, model 5 is set.
				if( attributes.containsKey( "model" ) )
				{
					final Object m = nodeLabelModels.get( getString( "model" ) );
					if( m instanceof Byte )
					{
						ild.setModel( ( ( Byte ) m ).byteValue() );
					}
				} else
				{
					// "eight_pos" model
					ild.setModel( ( byte ) 5 );
				}
				ild.setPosition( ( ( Byte ) anchorByte ).byteValue() );
			} else
			{
				if( attributes.containsKey( "model" ) )
				{
					final Object m = nodeLabelModels.get( getString( "model" ) );
					if( m instanceof Byte )
					{
						ild.setModel( ( ( Byte ) m ).byteValue() );
					}
				}
				// Both x and y override any model set just above with model 4 and store an offset
				// from the node frame, e.g. x=120 with a frame X of 100 gives an x offset of 20;
				// with no frame only the model changes.
				if( attributes.containsKey( "x" ) && attributes.containsKey( "y" ) )
				{
					// "free" model
					ild.setModel( ( byte ) 4 );
					final Frame nodeFrame = nodeLabel.getFrame();
					if( nodeFrame != null )
					{
						nodeLabel.setOffset( getDouble( "x" ) - nodeFrame.getX(), getDouble( "y" ) - nodeFrame.getY() );

					}
				}
			}
			// The border distance is applied whichever anchor branch ran.
			if( attributes.containsKey( "borderDistance" ) )
			{
				nodeLabel.setBorderDistance( getDouble( "borderDistance" ) );
			}
		} else if( ild instanceof EdgeLabelInfo )
		{
			final EdgeLabelInfo edgeLabel = ( EdgeLabelInfo ) ild;
			if( attributes.containsKey( "model" ) )
			{
				final Object m = edgeLabelModels.get( getString( "model" ) );
				if( m instanceof Byte )
				{
					edgeLabel.setModel( ( ( Byte ) m ).byteValue() );
				}
			}
			if( attributes.containsKey( "position" ) )
			{
				final Object p = edgeLabelPlacements.get( getString( "position" ) );
				if( p instanceof Byte )
				{
					edgeLabel.setPosition( ( ( Byte ) p ).byteValue() );
				}
			} else
			{
				// Without a named position, x and y are handed to the label to find a model
				// parameter; a null result leaves the label as it is.
				if( attributes.containsKey( "x" ) && attributes.containsKey( "y" )  )
				{
					final double paramX = getDouble( "x" );
					final double paramY = getDouble( "y" );
					final Object param = edgeLabel.getModelParameterAt( paramX, paramY );
					if( param != null )
					{
						edgeLabel.setModelParameter( param );
					}

				}
			}
		}

		// The content size is set only when both width and height are present.
		if( getAttributes().containsKey( "contentWidth" ) )
		{

			if( getAttributes().containsKey( "contentHeight" ) )
			{
				ild.setContentSize( getDouble( "contentWidth" ), getDouble( "contentHeight" ) );
			}
		}
	}

	/**
	 * Delegates class-name mapping for userdata to the inherited resolver before the class is
	 * loaded.
	 */
	protected String resolveClass( final String name )
	{
		return resolver.resolve( name );
	}

	/**
	 * "node_size" gives 3, "none" 4, "node_width" 1, "node_height" 2; any other string gives 0.
	 */
	public static byte parseAutoSizePolicy( final String value )
	{
		if( value.equals( "node_size" ) )
		{
			return 3;
		} else if( value.equals( "none" ) )
		{
			return 4;
		} else if( value.equals( "node_width" ) )
		{
			return 1;
		} else if( value.equals( "node_height" ) )
		{
			return 2;
		} else
		{
			return 0;
		}
	}

	/**
	 * Font style flags combine by bitwise OR, so "bolditalic" gives BOLD|ITALIC = 3; any unknown
	 * string gives PLAIN.
	 */
	public static int parseFontStyle( final String value )
	{
		if( value.equals( "bolditalic" ) )
		{
			return Font.BOLD | Font.ITALIC;
		} else if( value.equals( "bold" ) )
		{
			return Font.BOLD;
		} else if( value.equals( "italic" ) )
		{
			return Font.ITALIC;
		} else
		{
			return Font.PLAIN;
		}
	}

	/**
	 * Strings other than the four named ones, including "center", give 2.
	 */
	public static byte parseHorizontalTextPosition( final String value )
	{
		if( value.equals( "left" ) )
		{
			return 8;
		} else if( value.equals( "right" ) )
		{
			return 16;
		} else if( value.equals( "left_aligned" ) )
		{
			return 32;
		} else if( value.equals( "right_aligned" ) )
		{
			return 64;
		} else
		{
			return 2;
		}
	}

	/**
	 * Only "top" and "center" are matched; any other string, including a misspelled one, gives 4.
	 */
	public static byte parseVerticalTextPosition( final String value )
	{
		if( value.equals( "top" ) )
		{
			return 1;
		} else if( value.equals( "center" ) )
		{
			return 2;
		} else
		{
			return 4;
		}
	}

	/**
	 * "left" gives 0 and "right" 2; every other string gives 1.
	 */
	public static byte parseAlignment( final String value )
	{
		if( value.equals( "left" ) )
		{
			return 0;
		} else if( value.equals( "right" ) )
		{
			return 2;
		} else
		{
			return 1;
		}
	}

	/**
	 * The value is first tried as an absolute URL; if that is malformed it is resolved against
	 * base, so "img/a.png" with base "file:/doc/g.gml" becomes "file:/doc/img/a.png". It returns
	 * null only when both attempts fail.
	 */
	URL resolveIconUrl( final String iconValue, final URL base )
	{
		URL iconValueURL = null;
		try
		{
			iconValueURL = new URL( iconValue );
		} catch( final MalformedURLException ex )
		{
			try
			{
				iconValueURL = new URL( base, iconValue );
			} catch( final MalformedURLException ex1 )
			{
				iconValueURL = null;
			}
		}
		return iconValueURL;
	}

}
