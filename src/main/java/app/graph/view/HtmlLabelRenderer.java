package app.graph.view;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import app.graph.geom.BoundsRect;

/**
 * A label renderer that renders html text using Swing.
 */
public class HtmlLabelRenderer extends LabelRenderer implements ItemRenderer, IconRenderable, HtmlLabelPolicy {

	/**
	 * Each JLabel keeps its own LinkContext under this key, so the hovered link persists between
	 * events and EXITED/ENTERED fire only on a change.
	 */
	private static final String LINK_CONTEXT_KEY = "y.view.HtmlLabelConfiguration.LINK_CONTEXT";

	/**
	 * A value for constructing a renderer that uses a <code>JLabel</code>
	 * instance for internal view generation.
	 * @see #HtmlLabelRenderer()
	 */
	private static final byte LABEL_MODE = 0;

	/**
	 * A value for constructing a renderer that uses a <code>JEditorPane</code>
	 * instance for internal view generation.
	 * @see #HtmlLabelRenderer(javax.swing.JEditorPane)
	 */
	private static final byte PANE_MODE = 1;

	/**
	 * The pane is collapsed to this 1x1 size before measuring, so a width left over from a
	 * previous label does not affect the preferred size.
	 */
	private static final Dimension UNIT_SIZE = new Dimension(1, 1);

	private final JEditorPane pane;
	private final byte mode;

	/**
	 * Constructor that uses a <code>JLabel</code> instance for internal view
	 * generation.
	 */
	public HtmlLabelRenderer() {
		this(LABEL_MODE, null);
	}

	/**
	 * Constructor that uses the given <code>JEditorPane</code> instance for
	 * internal view generation.
	 * @param pane the pane to use.
	 */
	public HtmlLabelRenderer(final JEditorPane pane) {
		this(PANE_MODE, pane);
	}

	private HtmlLabelRenderer(final byte mode, final JEditorPane pane) {
		this.mode = mode;
		this.pane = pane;
	}

	/**
	 * Returns a prepared HTML renderer component based on the given
	 * <code>LabelData</code> instance.
	 * @param labelData a <code>LabelData</code> instance for which the
	 * HTML renderer component should be returned.
	 * @return a HTML renderer component based on the given
	 * <code>LabelData</code> instance.
	 */
	protected JComponent getHtmlComponent(final LabelData labelData) {
		// The label and editor pane come from the current RenderContext and are reused across
		// labels, so every configure call must overwrite all of their state.
		final RenderContext context = RenderContext.current();
		if (mode == PANE_MODE) {
			// An explicitly supplied pane takes precedence; with a null pane the context's shared
			// editor pane is used.
			final JEditorPane paneToUse = this.pane == null ? context.editorPane : this.pane;
			configurePane(paneToUse, labelData);
			return paneToUse;
		} else {
			final JLabel labelToUse = context.label;
			configureLabel(labelToUse, labelData);
			return labelToUse;
		}
	}

	/**
	 * Configures the given <code>JLabel</code> to display the HTML text
	 * content of the specified label.
	 * @param c the Component to configure.
	 * @param labelData the label representing the HTML text content that
	 * will be displayed with the JLabel.
	 */
	void configureLabel(final JLabel c, final LabelData labelData) {
		// Clearing the text first forces the HTML view to be rebuilt, even when the new text
		// equals the previous label's text.
		c.setText("");
		c.setFont(labelData.font);
		c.setText(labelData.text);

		c.setBackground(labelData.fillColor);
		c.setForeground(labelData.foreground);

		// This is the natural text size; an icon label may then enlarge it to fill its owner, but
		// never shrinks it.
		final Dimension size = c.getPreferredSize();

		if (labelData instanceof IconLabelInfo) {
			expandForLayout((IconLabelInfo) labelData, size);
		}
		c.setSize(size.width, size.height);

	}

	/**
	 * Configures the given <code>JEditorPane</code> to display the HTML text
	 * content of the specified label.
	 * @param c the Component to configure.
	 * @param labelData the label representing the HTML text content that
	 * will be displayed with the JEditorPane.
	 */
	void configurePane(final JEditorPane c, final LabelData labelData) {
		final boolean isIconLabel = labelData instanceof IconLabelInfo;
		c.setEditable(false);
		c.setText("");
		c.setText(labelData.text);
		c.setFont(labelData.font);

		c.setBackground(labelData.fillColor);
		c.setForeground(labelData.foreground);

		c.setBorder(null);
		c.setOpaque(false);

		// The order matters: collapse, measure, enlarge, apply, then measure again. Wrapping at
		// the applied width can change the height, so the second measurement sets the final
		// bounds.
		setPaneSize(c, UNIT_SIZE);

		final Dimension size = c.getPreferredSize();
		if (isIconLabel) {
			expandForLayout((IconLabelInfo) labelData, size);
		}

		setPaneSize(c, size);
		final Dimension resizedSize = c.getPreferredSize();
		if (isIconLabel) {
			expandForLayout((IconLabelInfo) labelData, resizedSize);
		}
		setPaneBounds(c, resizedSize);
	}

	/**
	 * Both the component and its root view are sized, because painting and modelToView hit-testing
	 * follow the root view's layout.
	 */
	private static void setPaneBounds(final JEditorPane pane, final Dimension d) {
		pane.setBounds(0, 0, d.width, d.height);
		pane.getUI().getRootView(pane).setSize(d.width, d.height);
	}

	private static void setPaneSize(final JEditorPane pane, final Dimension d) {
		pane.setSize(d.width, d.height);
		pane.getUI().getRootView(pane).setSize(d.width, d.height);
	}

	/**
	 * Grows layoutSize so the text fills the owner minus insets and icon space. For example, an
	 * owner 100 wide with insets 2+2 and a 16 wide icon with gap 4 reserves 24, so the width
	 * becomes at least 76.
	 */
	private static void expandForLayout(final IconLabelInfo label, final Dimension layoutSize) {
		final boolean fallThrough = HotSpotTarget.fallThrough;
		final Dimension reserved = new Dimension(0, 0);
		addInsets(label, reserved);
		addIconSpace(label, reserved);
		// With fallThrough false, policy 1 grows the width, 2 the height, 3 both, and 4 and any
		// other value leave the size unchanged. With fallThrough true, each case continues into
		// the next.
		switch (label.autoSizePolicy) {
			case 4:
				if (!fallThrough) {
					return;
				}
				// continues with the height-only case
			case 2: {
				final HotSpotTarget owner = label.getOwner();
				// Without an owner there is nothing to fill, so the measured size is kept.
				if (owner == null) {
					return;
				}
				layoutSize.height = atLeastFloor(layoutSize.height, owner.getHeight() - reserved.height);
				if (!fallThrough) {
					return;
				}
			}
			// continues with the width and height case
			case 3: {
				final HotSpotTarget owner = label.getOwner();
				if (owner == null) {
					return;
				}
				layoutSize.width = atLeastFloor(layoutSize.width, owner.getWidth() - reserved.width);
				layoutSize.height = atLeastFloor(layoutSize.height, owner.getHeight() - reserved.height);
				if (!fallThrough) {
					return;
				}
			}
			// continues with the width-only case
			case 1: {
				final HotSpotTarget owner = label.getOwner();
				if (owner != null) {
					layoutSize.width = atLeastFloor(layoutSize.width, owner.getWidth() - reserved.width);
				}
				return;
			}
			default: {
				return;
			}
		}
	}

	private static void addInsets(final IconLabelInfo label, final Dimension output) {
		final Insets insets = label.computeInsets();
		// Null insets are counted as LabelData.DEFAULT_INSETS.
		if (insets == null) {
			final Insets defaultInsets = LabelData.DEFAULT_INSETS;
			output.width += defaultInsets.left + defaultInsets.right;
			output.height += defaultInsets.top + defaultInsets.bottom;
			if (!HotSpotTarget.fallThrough) {
				return;
			}
		}
		output.width += insets.left + insets.right;
		output.height += insets.top + insets.bottom;
	}

	private static void addIconSpace(final IconLabelInfo label, final Dimension output) {
		final Icon icon = label.getIcon();
		if (icon != null) {
			final byte gap = label.getIconTextGap();
			// Positions 8 and 16 reserve the icon width plus the gap, and 2 reserves the icon
			// height plus the gap; any other position reserves nothing.
			switch (label.getIconPosition()) {
				case 8:
				case 16:
					output.width += icon.getIconWidth() + gap;
					if (!HotSpotTarget.fallThrough) {
						return;
					}
				case 2:
					output.height += icon.getIconHeight() + gap;
			}
		}
	}

	/**
	 * Floors value but never returns less than floor. For example, (50, 75.9) gives 75, and (50,
	 * -3) gives 50 when the owner is smaller than the reserved space.
	 */
	private static int atLeastFloor(final int floor, final double value) {
		return Math.max(floor, (int) Math.floor(value));
	}

	/**
	 * Executes the appropriate handling for a link event on the specified
	 * label.
	 * @param labelData the label used for rendering.
	 * @param source the input mouse event.
	 * @param linkListener the listener that should receive notification of
	 * associated linkage events.
	 */
	public void handleLinkEvent(final LabelData labelData, final PointerEventSource source,
								final HyperlinkListener linkListener) {
		// Pane mode lets the editor pane process synthetic mouse events; label mode hit-tests the
		// links itself.
		if (mode == PANE_MODE) {
			simulateClick(labelData, source, linkListener);
			if (!HotSpotTarget.fallThrough) {
				return;
			}
		}
		handleHtmlLink(labelData, source, linkListener);
	}

	private void handleHtmlLink(final LabelData labelData,
								final PointerEventSource source, final HyperlinkListener linkListener) {
		final JComponent htmlComponent = getHtmlComponent(labelData);
		if (htmlComponent instanceof JLabel) {
			// The "html" client property holds the View that Swing installs for HTML label text; a
			// plain-text label has none, and the event is ignored.
			final Object value = htmlComponent.getClientProperty("html");
			if (value instanceof View) {
				LinkContext ctx = (LinkContext) htmlComponent.getClientProperty(LINK_CONTEXT_KEY);
				if (ctx == null) {
					ctx = new LinkContext();
					htmlComponent.putClientProperty(LINK_CONTEXT_KEY, ctx);
				}
				final View html = (View) value;
				final Document document = html.getDocument();
				if (document instanceof HTMLDocument) {
					final HTMLDocument htmlDocument = (HTMLDocument) document;
					// Holds the link under the pointer, or null href and element when the pointer
					// is over no link.
					final LinkContext currentCtx = findLinkAt(html, htmlDocument, labelData, source.getWorldX(), source.getWorldY());
					switch (source.getEventType()) {
						// A click records the link under the pointer and fires ACTIVATED only when
						// it is over a link.
						case MouseEvent.MOUSE_CLICKED:
							ctx.href = currentCtx.href;
							ctx.element = currentCtx.element;
							if (ctx.element != null && linkListener != null) {
								linkListener.hyperlinkUpdate(new LinkEvent(source.getSource(),
										HyperlinkEvent.EventType.ACTIVATED,
										resolveUrl(htmlDocument.getBase(), ctx.href), ctx.href, ctx.element, labelData));
								if (HotSpotTarget.fallThrough) {
									break;
								}
							}
							return;
						case MouseEvent.MOUSE_MOVED:
							break;
						default:
							return;
					}
					// EXITED for the old link must fire before ctx is overwritten, and ENTERED
					// after it, so each listener call carries the matching href.
					if (currentCtx.element != ctx.element && !(currentCtx.href == null ? null == ctx.href : currentCtx.href.equals(ctx.href))) {
						if (ctx.href != null && linkListener != null) {
							linkListener.hyperlinkUpdate(new LinkEvent(source.getSource(),
									HyperlinkEvent.EventType.EXITED,
									resolveUrl(htmlDocument.getBase(), ctx.href), ctx.href, ctx.element, labelData));
						}
						ctx.href = currentCtx.href;
						ctx.element = currentCtx.element;
						if (ctx.href != null && linkListener != null) {
							linkListener.hyperlinkUpdate(new LinkEvent(source.getSource(),
									HyperlinkEvent.EventType.ENTERED,
									resolveUrl(htmlDocument.getBase(), ctx.href), ctx.href, ctx.element, labelData));
						}
					}
				}
			}
		}
	}


	/**
	 * Resolves href against the document base and returns null for a malformed result. A
	 * fragment-only href on a file base is kept on the base file.
	 */
	private URL resolveUrl(final URL base, final String href) {
		try {
			final URL u = new URL(base, href);
			if (href != null && "file".equals(u.getProtocol()) && href.startsWith("#")) {
				final String file = base.getFile();
				final String linkFile = u.getFile();
				if (file != null && linkFile != null && !linkFile.startsWith(file)) {
					return new URL(base, file + href);
				}
			}
			return u;
		} catch (final MalformedURLException ex) {
			return null;
		}
	}

	private LinkContext findLinkAt(final View view, final HTMLDocument document, final LabelData labelData,
								   final double sourceX, final double sourceY) {
		final boolean fallThrough = HotSpotTarget.fallThrough;
		final LinkContext result = new LinkContext();
		final Rectangle2D linkBounds = computeLinkBounds(labelData);

		// Walks the character elements from offset 0, each starting where the last one ends,
		// until the document end.
		final int maxOffset = document.getEndPosition().getOffset();
		Element elem = document.getCharacterElement(0);
		while (elem != null) {
			final Object attribute = elem.getAttributes().getAttribute(HTML.Tag.A);
			if (attribute instanceof AttributeSet) {
				try {
					// linkBounds is in world coordinates, so the shape can be tested directly
					// against the pointer's world position.
					final Shape shape = view.modelToView(elem.getStartOffset(), Position.Bias.Forward, elem.getEndOffset(), Position.Bias.Backward, linkBounds);
					if (shape.contains(sourceX, sourceY)) {
						result.href = (String) ((AttributeSet) attribute).getAttribute(HTML.Attribute.HREF);
						result.element = elem;
						if (!fallThrough) {
							return result;
						}
					}
				} catch (final BadLocationException e) {
					// elements that cannot be mapped to the view are skipped
				}
			}
			final int nextOffset = elem.getEndOffset();
			elem = nextOffset >= maxOffset ? null : document.getCharacterElement(nextOffset);
			if (fallThrough) {
				return result;
			}
		}

		return result;
	}


	/**
	 * Computes the bounds of the rendered text of the given
	 * <code>LabelData</code> instance.
	 */
	private Rectangle2D computeLinkBounds(final LabelData labelInfo) {
		// The array first holds the text offset and is then overwritten with the content size. For
		// example, a label at (10,20) with offset (3,4) gives a rectangle origin of (13,24).
		final double[] size = computeTextOffset(labelInfo,
				RenderContext.current().measureContext);
		final BoundsRect labelRect = labelInfo.getBoundsRect();
		final double tx = labelRect.getX() + size[0];
		final double ty = labelRect.getY() + size[1];
		measureContent(labelInfo, size);
		return new Rectangle2D.Double(tx, ty, size[0], size[1]);
	}

	private void simulateClick(final LabelData labelData,
							   final PointerEventSource source, final HyperlinkListener l) {
		final boolean fallThrough = HotSpotTarget.fallThrough;
		final RenderContext ctx = RenderContext.current();
		final JComponent htmlComponent = getHtmlComponent(labelData);
		if (htmlComponent instanceof JEditorPane) {
			final double[] offset = computeTextOffset(labelData, ctx.measureContext);
			final BoundsRect r = labelData.getBoundsRect();
			// Converts the world point to pane pixels. For example, world x 105.6 with label x 100
			// and offset 2 gives 3.6, which rounds to 4.
			final int x = (int) Math.rint(source.getWorldX() - r.getX() - offset[0]);
			final int y = (int) Math.rint(source.getWorldY() - r.getY() - offset[1]);
			// A press is preceded by a move to the same point, so the pane's hover state matches
			// the pressed location.
			if (MouseEvent.MOUSE_PRESSED == source.getEventType()) {
				dispatchTo(createMouseEventOfType(htmlComponent, x, y, source, MouseEvent.MOUSE_MOVED), htmlComponent);
			}
			final TemporaryLinkListener listener = l == null && !fallThrough ? null : new TemporaryLinkListener(this, l, source, labelData);
			// The listener is attached only for this dispatch and removed in finally, so the
			// shared pane does not accumulate listeners even if dispatch throws.
			try {
				addListener(listener, (JEditorPane) htmlComponent);
				if (MouseEvent.MOUSE_MOVED == source.getEventType() ||
						MouseEvent.MOUSE_DRAGGED == source.getEventType()) {
					dispatchTo(createMouseEvent(htmlComponent, x, y, source), htmlComponent);
					if (fallThrough) {
						dispatchTo(createMouseEvent(htmlComponent, x, y, source), htmlComponent);
					}
				} else {
					dispatchTo(createMouseEvent(htmlComponent, x, y, source), htmlComponent);
				}
			} finally {
				removeListener(listener, (JEditorPane) htmlComponent);
			}
		}
	}


	private void addListener(final HyperlinkListener hl, final JEditorPane pane) {
		if (hl != null)
			pane.addHyperlinkListener(hl);
	}

	private void removeListener(final HyperlinkListener hl, final JEditorPane pane) {
		if (hl != null)
			pane.removeHyperlinkListener(hl);
	}

	private MouseEvent createMouseEvent(final JComponent c, final int x, final int y,
										final PointerEventSource evt) {
		return createMouseEventOfType(c, x, y, evt, evt.getEventType());
	}

	private MouseEvent createMouseEventOfType(final JComponent c, final int x, final int y,
											  final PointerEventSource evt, final int type) {
		return new MouseEvent(c, type, evt.getWhen(), evt.getModifiers(),
				x, y, evt.getClickCount(), evt.isPopupTrigger(), evt.getButton());
	}

	private static void dispatchTo(final MouseEvent mouseEvent, final JComponent component) {
		component.dispatchEvent(mouseEvent);
	}


}
