/*
 * Lays a label's text out in a box with java.awt.font.LineBreakMeasurer, breaking lines at the box
 * width and at each '\n', and then either paints it (paintItemAt) or measures the extent the
 * painted text would cover (measureLines). Both walks take the insets off, step past leading line
 * breaks, and lay out full lines until the remaining height cannot hold two more line pads. They
 * then finish with one last line, which may end in an ellipsis. computeBounds turns those
 * measurements into handle bounds, and getHandles and getSelectionShape pass their bounds through
 * flipBounds when isFlipping() holds. updateSize stores a content size: one unwrapped line for
 * hints 0 and 2, and text wrapped to the owner's width for hint 1.
 */
package app.graph.view;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Map;

import app.graph.geom.Bounds;

/**
 * A painter that can wrap text inside a bounding box.
 */
final class WrappedTextPainter extends ShapeRenderer {

    /**
     * The painter instance.
     */
    static final WrappedTextPainter INSTANCE = new WrappedTextPainter();

    /**
     * Render a label.
     */
    public void paintItemAt(LabelData data, Graphics2D g, double x, double y, double w, double h) {
        // Empty text or a null foreground paints nothing; data.text itself must not be null.
        if (data.text.length() > 0 && data.foreground != null) {
            Insets insets = data.computeInsets();
            // A null result from computeInsets falls back to the shared DEFAULT_INSETS.
            if (insets == null) {
                insets = LabelData.DEFAULT_INSETS;
            }
            // Moves the origin to the inner corner and shrinks the box by both sides; for example,
            // w = 100 with left 2 and right 3 leaves 95.
            x += insets.left;
            y += insets.top;
            float xStart = (float)x;
            float yStart = (float)y;
            w -= insets.left + insets.right;
            h -= insets.top + insets.bottom;
            // Insets that fill the box leave no room, and this return comes before the color or
            // clip is changed, so nothing needs restoring.
            if (w <= 0 || h <= 0)
                return;

            Color oldColor = g.getColor();
            g.setColor(data.foreground);

            // Starts from the font's own attributes and then sets FONT to the font object itself,
            // so that font drives the layout; underline is added only when the flag is set.
            Map<TextAttribute, Object> text_attrs = new HashMap<>(data.font.getAttributes());
            text_attrs.put(TextAttribute.FONT, data.font);
            if (data.underlined) text_attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

            // set the clip
            Shape oldClip = g.getClip();
            // Intersects the current clip with the inner box, so glyphs reaching past it are cut
            // off; the previous clip is put back in the finally block.
            g.clip(new Rectangle2D.Double(x, y, w, h));

            FontRenderContext context = g.getFontRenderContext();
            AttributedCharacterIterator paragraph = 
                new AttributedString(data.text, text_attrs).getIterator();
            // The measurer's position is the character offset consumed so far, and both loops stop
            // once it reaches text.length().
            LineBreakMeasurer measurer = new LineBreakMeasurer(paragraph, context);
            // This width serves only the leading-break loop, where each layout runs up to and
            // including a single '\n'.
            float breakWidth = 100;

            FontMetrics metrics = g.getFontMetrics(data.font);
            int linePad = metrics.getHeight() - 1;

            // textAlign 2 is right, 1 is centered, and anything else is left; left placement also
            // needs a left-to-right layout, so an uncentered right-to-left line is placed at the
            // right edge.
            boolean rightAligned = (data.textAlign == 2);
            boolean centered = (data.textAlign == 1);

            String text = data.text;
            try {
                // limit is the offset of the next '\n', or the text length; nextLayout never
                // passes it, so each hard break ends a line.
                int limit = data.text.indexOf('\n');
                if (limit == -1) limit = text.length();

                // skip leading line breaks
                while (limit <= measurer.getPosition() && measurer.getPosition() < text.length()) {
                    // Each leading '\n' takes a full blank line; for "\n\nAB" this runs twice,
                    // covering [0,1) and [1,2), and leaves limit at 4 with the position at 2.
                    TextLayout layout = 
                        measurer.nextLayout(breakWidth, limit + 1, false);
                    float curLineAdvance = 
                        layout.getAscent() + layout.getLeading() + layout.getDescent();
                    yStart += curLineAdvance;

                    limit = text.indexOf( '\n', limit + 1);
                    if (limit == -1) limit = text.length();
                }

                // manual iteration through lines
                while (measurer.getPosition() < text.length()) {
                    // With y = 0, h = 50 and linePad = 15, yStart = 25 gives 50 < 55, so this
                    // becomes the last line; yStart = 20 gives 50 < 50, which is false, so a
                    // normal line is painted.
                    if (y + h < yStart + 2 * linePad) {
                        // draw ellipsis
                        TextLayout ellipsis = new TextLayout("\u2026", text_attrs, g.getFontRenderContext());
                        float ellipsisAdvance = ellipsis.getAdvance();
                        // nextOffset looks ahead without moving the measurer; a result at
                        // text.length() means there is no further '\n' and the whole rest fits in
                        // w, so it is drawn without an ellipsis.
                        if (measurer.nextOffset((float)w, limit, false) >= text.length()) {
                            // the rest of the text fits on this line
                            TextLayout layout = measurer.nextLayout((float)w);
                            if (layout == null) {
                                return;
                            }
                            float baselineY = yStart + layout.getAscent();
                            // With w = 100 and an advance of 60, centered gives x 20, right gives
                            // 40 and left gives 0.
                            float lineX = centered ? ((float)w - layout.getAdvance()) * 0.5F
                                    : layout.isLeftToRight() && !rightAligned ? 0.0F
                                    : (float)w - layout.getAdvance();
                            layout.draw(g, xStart + lineX, baselineY);
                            return;
                        }
                        if (w > ellipsisAdvance) {
                            // The line is narrowed by the ellipsis width so that text plus
                            // ellipsis fit in w; for example, w = 100 and an ellipsis of 8 leave
                            // 92 for text.
                            TextLayout layout = measurer.nextLayout((float)w - ellipsisAdvance, limit, false);
                            if (measurer.getPosition() == limit) {
                                int nextLimit = text.indexOf('\n', limit + 1);
                                if (nextLimit == -1) {
                                    nextLimit = text.length();
                                }
                            }
                            if (layout != null) {
                                float baselineY = yStart + layout.getAscent();
                                // Text still remains after this line, so the ellipsis goes right
                                // after the line's advance, and both are aligned as one run by
                                // their summed advance.
                                if (measurer.getPosition() < text.length()) {
                                    float totalAdvance = layout.getAdvance() + ellipsis.getAdvance();
                                    float lineX = centered ? ((float)w - totalAdvance) * 0.5F
                                            : layout.isLeftToRight() && !rightAligned ? 0.0F
                                            : (float)w - totalAdvance;
                                    layout.draw(g, xStart + lineX, baselineY);
                                    ellipsis.draw(g, xStart + (lineX + layout.getAdvance()), baselineY);
                                    return;
                                }
                                // This layout used up the rest of the text, so it is aligned by
                                // its own advance and drawn with no ellipsis.
                                float lineX = centered ? ((float)w - layout.getAdvance()) * 0.5F
                                        : layout.isLeftToRight() && !rightAligned ? 0.0F
                                        : (float)w - layout.getAdvance();
                                layout.draw(g, xStart + lineX, baselineY);
                                return;
                            }
                            return;
                        }
                        float ellipsisY = yStart + ellipsis.getAscent();
                        // The lone ellipsis is aligned like a line and can stick out of the box,
                        // where the clip cuts it.
                        float lineX = centered ? ((float)w - ellipsis.getAdvance()) * 0.5F
                                : ellipsis.isLeftToRight() && !rightAligned ? 0.0F
                                : (float)w - ellipsis.getAdvance();
                        ellipsis.draw(g, xStart + lineX, ellipsisY);
                        return;
                    }
                    // draw line
                    TextLayout layout = 
                        measurer.nextLayout( (float)w, limit, false);
                    // A null layout stops painting the remaining text.
                    if (layout == null) break;

                    // skip a '\n' character if there is no more text
                    if (measurer.getPosition() == limit) {
                        // For "ab\ncd", limit is 2; once "ab" ends there, limit becomes
                        // indexOf('\n', 3) = -1, which maps to 5, and the next line starts at the
                        // break.
                        limit = text.indexOf('\n', limit + 1);
                        if (limit == -1) limit = text.length();
                    }

                    // The baseline sits one ascent below the line's top, and yStart then moves
                    // past descent and leading, so each line steps by ascent + descent + leading.
                    float baselineY = yStart + layout.getAscent();
                    float lineX = centered ? ((float)w - layout.getAdvance()) * 0.5F
                            : layout.isLeftToRight() && !rightAligned ? 0.0F
                            : (float)w - layout.getAdvance();
                    float lineAdvance = layout.getDescent() + layout.getLeading();
                    layout.draw(g, xStart + lineX, baselineY);
                    yStart = baselineY + lineAdvance;
                }//end while
            } finally {
                // reset clip
                g.setClip(oldClip);

                // Runs on every exit from the try block, including the early returns in the
                // ellipsis branch, so the caller's color and clip come back unchanged.
                g.setColor(oldColor);
            }
        }
    }

    /**
     * Returns the bounds {minX, minY, maxX, maxY} of the text laid out with these parameters,
     * or null if no text is laid out.
     */
    private double[] measureLines(LabelData data, FontRenderContext context, double w, double h) {
        // Stays null until the first line is measured; each later line widens the box through min
        // and max, so a null result means no line was laid out.
        double[] bounds = null;

        if (data.text.length() > 0 && data.foreground != null) {
            Insets insets = data.computeInsets();
            if (insets == null) {
                insets = LabelData.DEFAULT_INSETS;
            }
            // Measures in a space whose origin is the box's outer top-left corner, so results
            // start at the insets rather than at a drawing position.
            float xStart = insets.left;
            float yStart = insets.top;
            w -= insets.left + insets.right;
            h -= insets.top + insets.bottom;
            if (w <= 0 || h <= 0)
                return bounds;

            // The attribute map holds only FONT and the optional underline, unlike the painter's
            // map, which starts from the font's full attribute set.
            Map<TextAttribute, Object> text_attrs = new HashMap<>();
            text_attrs.put(TextAttribute.FONT, data.font);
            if (data.underlined) text_attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

            AttributedCharacterIterator paragraph = 
                new AttributedString(data.text, text_attrs).getIterator();
            // The render context comes from the caller; computeBounds passes the default context,
            // rotated when the label is rotated.
            LineBreakMeasurer measurer = new LineBreakMeasurer(paragraph, context);
            float breakWidth = 100;

            // Measuring takes the painter's pad, one pixel less than the font's line height, so
            // both choose the same last line.
            int linePad = Toolkit.getDefaultToolkit().getFontMetrics(data.font).getHeight() - 1;

            // Same alignment rule as the painter, so the measured x positions match the drawn
            // ones.
            boolean rightAligned = (data.textAlign == 2);
            boolean centered = (data.textAlign == 1);

            float lineX;
            float lineY;
            String text = data.text;
            int limit = data.text.indexOf('\n');
            if (limit == -1) limit = text.length();

            // skip leading line breaks
            while (limit <= measurer.getPosition() && measurer.getPosition() < text.length()) {
                TextLayout layout = measurer.nextLayout(breakWidth, limit + 1, false);
                lineY = layout.getAscent() + layout.getLeading() + layout.getDescent();
                yStart += lineY;

                limit = text.indexOf('\n', limit + 1);
                if (limit == -1)
                    limit = text.length();
            }

            while (measurer.getPosition() < text.length()){
                TextLayout layout;
                // Same last-line test as the painter, with insets.top + h in place of y + h
                // because the origin here is 0.
                if (insets.top + h < yStart + 2 * linePad) {
                    // measure ellipsis
                    TextLayout ellipsis = new TextLayout("\u2026", text_attrs, context);
                    float ellipsisAdvance = ellipsis.getAdvance();
                    if (measurer.nextOffset((float)w, limit, false) >= text.length()) {
                        // the rest of the text fits on this line
                        layout = measurer.nextLayout((float)w);
                        if (layout == null) {
                            return bounds;
                        }
                        lineX = centered ? ((float)w - layout.getAdvance()) * 0.5F
                                : layout.isLeftToRight() && !rightAligned ? 0.0F
                                : (float)w - layout.getAdvance();
                        // A line's box runs from lineX to lineX + advance across, and from yStart
                        // to yStart + ascent + descent down, with leading left out.
                        if (bounds == null) {
                            bounds = new double[] { xStart + lineX, yStart,
                                                    xStart + lineX + layout.getAdvance(),
                                                    yStart + layout.getAscent() + layout.getDescent() };
                        } else {
                            bounds[0] = Math.min(bounds[0], xStart + lineX);
                            bounds[1] = Math.min(bounds[1], yStart);
                            bounds[2] = Math.max(bounds[2], xStart + lineX + layout.getAdvance());
                            bounds[3] = Math.max(bounds[3], yStart + layout.getAscent()
                                                 + layout.getDescent());
                        }
                        return bounds;
                    }
                    if (w > ellipsisAdvance) {
                        layout = measurer.nextLayout((float)w - ellipsisAdvance, limit, false);
                        if (measurer.getPosition() == limit) {
                            int nextLimit = text.indexOf('\n', limit + 1);
                            if (nextLimit == -1) {
                                nextLimit = text.length();
                            }
                        }
                        if (layout != null) {
                            if (measurer.getPosition() < text.length()) {
                                // With an ellipsis following, the right edge extends by the
                                // ellipsis advance, matching where the painter draws it.
                                float totalAdvance = layout.getAdvance() + ellipsis.getAdvance();
                                lineX = centered ? ((float)w - totalAdvance) * 0.5F
                                        : layout.isLeftToRight() && !rightAligned ? 0.0F
                                        : (float)w - totalAdvance;
                                if (bounds == null) {
                                    bounds = new double[] { xStart + lineX, yStart,
                                                            xStart + lineX + totalAdvance,
                                                            yStart + layout.getAscent()
                                                            + layout.getDescent() };
                                } else {
                                    bounds[0] = Math.min(bounds[0], xStart + lineX);
                                    bounds[1] = Math.min(bounds[1], yStart);
                                    bounds[2] = Math.max(bounds[2], xStart + lineX + totalAdvance);
                                    bounds[3] = Math.max(bounds[3], yStart
                                                         + layout.getAscent() + layout.getDescent());
                                }
                                return bounds;
                            }
                            lineX = centered ? ((float)w - layout.getAdvance()) * 0.5F
                                    : layout.isLeftToRight() && !rightAligned ? 0.0F
                                    : (float)w - layout.getAdvance();
                            if (bounds == null) {
                                bounds = new double[] { xStart + lineX, yStart,
                                                        xStart + lineX + layout.getAdvance(),
                                                        yStart + layout.getAscent() + layout.getDescent() };
                            } else {
                                bounds[0] = Math.min(bounds[0], xStart + lineX);
                                bounds[1] = Math.min(bounds[1], yStart);
                                bounds[2] = Math.max(bounds[2], xStart + lineX + layout.getAdvance());
                                bounds[3] = Math.max(bounds[3], yStart + layout.getAscent()
                                                     + layout.getDescent());
                            }
                            return bounds;
                        }
                        lineX = centered ? ((float)w - ellipsis.getAdvance()) * 0.5F
                                : ellipsis.isLeftToRight() && !rightAligned ? 0.0F
                                : (float)w - ellipsis.getAdvance();
                        if (bounds == null) {
                            bounds = new double[] { xStart + lineX, yStart,
                                                    xStart + lineX + ellipsis.getAdvance(),
                                                    yStart + layout.getAscent() + layout.getDescent() };
                        } else {
                            bounds[0] = Math.min(bounds[0], xStart + lineX);
                            bounds[1] = Math.min(bounds[1], yStart);
                            bounds[2] = Math.max(bounds[2], xStart + lineX + ellipsis.getAdvance());
                            bounds[3] = Math.max(bounds[3], yStart + layout.getAscent() + layout.getDescent());
                        }
                        return bounds;
                    }
                    // The lone ellipsis gives the box's last contribution, and its width can
                    // exceed w when the box is narrower than the ellipsis.
                    lineX = centered ? ((float)w - ellipsis.getAdvance()) * 0.5F
                            : ellipsis.isLeftToRight() && !rightAligned ? 0.0F
                            : (float)w - ellipsis.getAdvance();
                    if (bounds == null) {
                        bounds = new double[] { xStart + lineX, yStart,
                                                xStart + lineX + ellipsis.getAdvance() ,
                                                yStart + ellipsis.getAscent() + ellipsis.getDescent() };
                    } else {
                        bounds[0] = Math.min(bounds[0], xStart + lineX);
                        bounds[1] = Math.min(bounds[1], yStart);
                        bounds[2] = Math.max(bounds[2], xStart + lineX + ellipsis.getAdvance());
                        bounds[3] = Math.max(bounds[3], yStart + ellipsis.getAscent() + ellipsis.getDescent());
                    }
                    return bounds;
                }
                // measure line
                layout = measurer.nextLayout((float)w, limit, false);
                if (layout == null)
                    break;

                // skip a '\n' character if there is no more text
                if (measurer.getPosition() == limit) {
                    limit = text.indexOf('\n', limit + 1);
                    if (limit == -1)
                        limit = text.length();
                }

                lineX = centered ? ((float)w - layout.getAdvance()) * 0.5F
                        : layout.isLeftToRight() && !rightAligned ? 0.0F
                        : (float)w - layout.getAdvance();
                // The step down includes leading, while the stored box does not, so gaps between
                // lines lie inside the merged bounds but not below the last line.
                lineY = layout.getAscent() + layout.getDescent() + layout.getLeading();

                if (bounds == null) {
                    bounds = new double[] { xStart + lineX, yStart, xStart + lineX + layout.getAdvance(), yStart + layout.getAscent() + layout.getDescent() };
                } else {
                    bounds[0] = Math.min(bounds[0], xStart + lineX);
                    bounds[1] = Math.min(bounds[1], yStart);
                    bounds[2] = Math.max(bounds[2], xStart + lineX + layout.getAdvance());
                    bounds[3] = Math.max(bounds[3], yStart + layout.getAscent() + layout.getDescent());
                }

                yStart += lineY;
            }//end while
        }
        // Reached when the text is used up or a layout comes back null, with the bounds of every
        // line measured so far.
        return bounds;
    }

    /**
     * Get the handle bounding box for a label.
     */
    public Bounds getHandles(LabelData data) {
        // With flipping on, the computed bounds pass through flipBounds. Without it, they are
        // returned as computed.
        if (isFlipping()) {
            return flipBounds(data, computeBounds(data));
        }
        else {
            return computeBounds(data);                
        }
    }

    /**
     * Measures only when data.sizeSet is true; otherwise, or when measureLines finds nothing, it
     * returns a zero-size box at the insets, raised by the label height.
     */
    private Bounds computeBounds(LabelData data) {
        double w = data.width, h = data.height;

        Bounds bounds;
        double[] measurements = null;
        if (data.sizeSet) {
            FontRenderContext context = LabelData.getDefaultFontRenderContext();
            // A rotated label is measured through a context whose transform is turned by the angle
            // given in degrees; getTransform returns a copy, so the default context keeps its own.
            if (data.rotationAngle != 0) {
                AffineTransform transform = context.getTransform();
                transform.rotate(Math.toRadians(data.rotationAngle));
                context = new FontRenderContext(transform,
                                                context.isAntiAliased(), context.usesFractionalMetrics());
            }
            measurements = measureLines(data, context, w, h);
        }
        if (measurements == null) {
            Insets insets = data.computeInsets();
            if (insets == null) {
                insets = LabelData.DEFAULT_INSETS;
            }

            // y is insets.top - h; for example, top 2 and h 30 give -28.
            bounds = new Bounds(insets.left, insets.top - h, 0, 0);
        } else {
            // With measurements {4, 2, 60, 40} and h = 50, height is 38, y is 2 + 38 - 50 = -10,
            // and width is 56, so the box's bottom sits at the measured bottom minus the label
            // height.
            double height = measurements[3] - measurements[1];
            bounds = new Bounds(measurements[0], measurements[1] + height - h, measurements[2] - measurements[0], height);
        }

        return bounds;
    }

    /**
     * Get the exterior selection shape bounding box for a label selected item.
     */
    public Bounds getSelectionShape(LabelData data) {
        // Same choice as getHandles, but the bounds are always the empty box, never measured text.
        if (isFlipping()) {
            return flipBounds(data, emptyBounds(data));
        }
        else {
            return emptyBounds(data);
        }
    }

    private Bounds emptyBounds(LabelData data) {
        // A zero-size box at x 0, raised by the label height like the unmeasured case in
        // computeBounds.
        return new Bounds(0.0, -data.height, 0.0, 0.0);
    }

    /**
     * Adjusts the size of a label to its text.
     */
    public void updateSize(LabelData data, FontRenderContext context, byte hint) {
        // Hints 0 and 2 size the label to one unwrapped line, hint 1 wraps the text to the owner's
        // width, and any other value returns at once.
        switch (hint) {
        case 0:
        case 2: {
	        HashMap<TextAttribute, Object> text_attrs = new HashMap<TextAttribute, Object>();
	        
	        text_attrs.put(TextAttribute.FONT, data.font);
	        if (data.underlined) text_attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

            // Empty text returns without changing the stored size.
            if (data.text.length() > 0) {

                AttributedCharacterIterator paragraph = 
                    new AttributedString(data.text, text_attrs).getIterator();
                
                // One TextLayout spans the whole text with no line breaking, so the width is the
                // full text advance.
                TextLayout layout = new TextLayout(paragraph, context);
                
                layout.getAdvance();
            
                Insets insets = data.computeInsets();
	                if (insets == null) {
	                    insets = LabelData.DEFAULT_INSETS;
	                }

            	// The width is advance + left + right + 3 and the height is 3 + top + bottom +
            	// ascent + descent + leading; an advance of 50 with insets of 2 on each side gives
            	// a width of 57.
            	data.setContentSize(
                        layout.getAdvance() + insets.left + insets.right + 3.0F,
                        3 + insets.top + insets.bottom + layout.getAscent() + layout.getDescent() + layout.getLeading());
            }
            return;
        }
        case 1: {
            // Empty text keeps the current size.
            if (data.text.length() <= 0) return;

            Insets insets = data.computeInsets();
            if (insets == null) {
                insets = LabelData.DEFAULT_INSETS;
            }

    	    // This hint requires data to be an IconLabelInfo; any other LabelData fails this cast
    	    // with a ClassCastException.
    	    IconLabelInfo iconLabel = (IconLabelInfo) data;
    	    
    	    HotSpotTarget target = iconLabel.getOwner();
    	    
    	    // cannot get target size
    	    if (target == null) {
    	    	return;
    	    }
            
    	    double w = target.getWidth();
    	    // the height is not limited
    	    double h = Double.MAX_VALUE;
    	    
            // yStart begins at the top inset and collects every line's full step.
            float yStart = (float)0 + insets.top;
            w -= insets.left + insets.right;
            if (w <= 0 || h <= 0)
                return;

            Map<TextAttribute, Object> text_attrs = new HashMap<>();
            text_attrs.put(TextAttribute.FONT, data.font);
            if (data.underlined) text_attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);

            AttributedCharacterIterator paragraph = 
                new AttributedString(data.text, text_attrs).getIterator();
            LineBreakMeasurer measurer = new LineBreakMeasurer(paragraph, context);
            float breakWidth = 100;

            float lineY;
            String text = data.text;
            int limit = data.text.indexOf('\n');
            if (limit == -1) limit = text.length();

            // skip leading line breaks
            while (limit <= measurer.getPosition() && measurer.getPosition() < text.length()) {
                TextLayout layout = measurer.nextLayout(breakWidth, limit + 1, false);
                lineY = layout.getAscent() + layout.getLeading() + layout.getDescent();
                yStart += lineY;

                limit = text.indexOf('\n', limit + 1);
                if (limit == -1)
                    limit = text.length();
            }

            // -------- line break --------
            while (measurer.getPosition() < text.length()) {
                // A null layout returns without storing any size.
                TextLayout layout = measurer.nextLayout((float)w, limit, false);
                if (layout == null) {
                    return;
                }

                // skip a '\n' character if there is no more text
                if (measurer.getPosition() == limit) {
                    limit = text.indexOf('\n', limit + 1);
                    if (limit == -1)
                        limit = text.length();
                }

                lineY = layout.getAscent() + layout.getDescent() + layout.getLeading();
                // Each wrapped line adds ascent + descent + leading to the running height.
                yStart += lineY;
            }//end while
            
            // The width stored is the target width, insets included, as painting takes them off
            // again. The height is the wrapped text's total line height plus the top inset, 2, and
            // the bottom inset.
            data.setContentSize(w + insets.left + insets.right, yStart + 2 + insets.bottom);
            return;
        }
        default :
            // Unknown hints leave the label's size as it was.
            return;
        }//end switch

    }
}
