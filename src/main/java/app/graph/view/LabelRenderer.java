/*
 * Measures, lays out and paints labels made of an optional icon plus plain or HTML text.
 * updateMetrics splits plain text into measured TextLine objects kept in label.content and records
 * the content size. paintItemAt, layoutTextRects and measureContent read that content back and
 * tell its form apart with instanceof. computeIconOffset and computeTextOffset place the icon and
 * the text inside the padding from the label's placement codes, and painting, layout and the
 * Bounds methods build on them. HTML text is measured and painted through one JLabel taken from
 * RenderContext.current(), which is reconfigured for each label.
 */
package app.graph.view;

import app.graph.geom.Bounds;
import app.graph.geom.BoundsRect;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicHTML;

class LabelRenderer extends ShapeRenderer implements IconRenderable, HtmlLabelPolicy
{
    /**
     * A single shared instance. The class keeps no per-label fields; its working objects (the
     * scratch array, the Line2D and the JLabel) come from RenderContext.current().
     */
    static final LabelRenderer INSTANCE = new LabelRenderer();

    /**
     * Grows r so that it also covers the label's bounds rectangle. A negative width or height
     * marks r as empty, so r is replaced by the bounds rather than merged with them. Example: r =
     * (0,0,10,10) and bounds (5,5,10,10) give r = (0,0,15,15).
     */
    public void expandBounds(LabelData label, Rectangle2D r)
    {
        BoundsRect bounds = label.getBoundsRect();
        if (r.getWidth() < 0.0 || r.getHeight() < 0.0) {
            r.setRect(bounds.x, bounds.y, bounds.width, bounds.height);
            if (!HotSpotTarget.OVRIDE) return;
        }
        r.setFrameFromDiagonal(
            Math.min(bounds.x, r.getX()), Math.min(bounds.y, r.getY()),
            Math.max(bounds.x+bounds.width, r.getX() + r.getWidth()), Math.max(bounds.y+bounds.height, r.getY() + r.getHeight())
        );
    }

    /**
     * Paints the icon first and the text after it, so the text draws over the icon where they
     * overlap. worldX and worldY are the label's origin, and aWidth by aHeight is the area
     * available to it.
     */
    public void paintItemAt(LabelData label, Graphics2D gfx, double worldX, double worldY, double aWidth, double aHeight)
    {
        double height, width;
        Insets insets;

        if (label.icon != null) {
            // The returned array is the RenderContext scratch array. paintIcon uses it before
            // measureContent overwrites it with the text size on the next step.
            final double[] loc = computeIconOffset(label, RenderContext.current().scratch);
            paintIcon(gfx, label.icon, worldX + loc[0], worldY + loc[1]);

            measureContent(label, loc);
            // With an icon, lines align and underline within the measured text width rather than
            // within the label area.
            width  = loc[0];
            height = loc[1];

            if (HotSpotTarget.OVRIDE) {
                insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;
                width = aWidth - (insets.left + insets.right);
                height = aHeight - (insets.top + insets.bottom);
            }

        } else {
            insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;
            // Without an icon, lines align within the label area less the padding. For example,
            // aWidth 100 with left inset 2 and right inset 3 gives width 95.
            width = aWidth - (insets.left + insets.right);
            height = aHeight - (insets.top + insets.bottom);
        }

        // Empty text skips all text painting and leaves the graphics state untouched.
        if (label.text.length() > 0) {
            final Color userColor;

            Stroke oldStroke = gfx.getStroke();
            Font originalFont = gfx.getFont();
            Color originalColor = gfx.getColor();
            userColor = label.foreground;
            if (userColor != null) gfx.setColor(userColor);

            gfx.setFont(label.font);
            gfx.setStroke(LineStyle.DEFAULT_STROKE);

            // HTML rendering needs both a string that BasicHTML recognises and the global
            // LabelData.HTML_ENABLED switch. Otherwise the lines stored in label.content are
            // painted.
            final boolean html = BasicHTML.isHTMLString(label.text) && LabelData.HTML_ENABLED;

            paintText:
            {
                if (html) {
                    final JComponent comp = getHtmlComponent(label);

                    final RenderContext ctx = RenderContext.current();
                    final double[] loc = computeTextOffset(label, ctx.scratch);

                    worldX += loc[0];
                    worldY += loc[1];

                    // The shared JLabel is painted through the render container, with its position
                    // and size cut to whole pixels.
                    SwingUtilities.paintComponent(
                        gfx, comp, ctx.container,
                        (int)worldX, (int)worldY, (int)width, (int)height
                    );
                }

                // Plain lines are drawn in the label's own foreground colour, or else in the
                // current graphics colour.
                if (!html || HotSpotTarget.OVRIDE) {
                    Object textOrList = label.content;
                    TextLine line;
                    Line2D.Double ln;
                    double dx, dy;

                    // label.content is either a list of TextLine objects for multi-line text or a
                    // single TextLine. Any other value, null included, paints no plain text.
                    if (textOrList instanceof ArrayList) {
                        ArrayList lineList = (ArrayList)textOrList;
                        final double[] loc = computeTextOffset(label, RenderContext.current().scratch);

                        worldX += loc[0];
                        worldY += loc[1];

                        for (int i = 0, I = lineList.size(); i < I; ++i) {
                            line = (TextLine)lineList.get(i);
                            // A line's baseline is its top plus its ascent, and the next line's
                            // top is that baseline plus its descent, so lines stack with no extra
                            // leading.
                            dy = worldY + line.ascent;

                            // with the flag set, stroke and font are left as they are
                            if (HotSpotTarget.OVRIDE) break paintText;

                            switch (label.textAlign) {
                                case 0: // left
                                    dx = 0.0;
                                    if (!HotSpotTarget.OVRIDE) break;
                                case 1: // centered
                                    dx = (width - line.width) / 2.0;
                                    if (!HotSpotTarget.OVRIDE) break;
                                case 2: // right
                                    dx = width - line.width;
                                    if (!HotSpotTarget.OVRIDE) break;
                                default:
                                    dx = 0.0;
                            }

                            gfx.drawString(line.text, (float)(worldX + dx), (float)dy);
                            worldY = dy + line.descent;

                            // The underline runs from worldX across the whole alignment width at
                            // the bottom of the line, not only under the glyphs. The Line2D is
                            // reused from RenderContext rather than allocated.
                            if (label.underlined) {
                                ln = RenderContext.current().line;
                                ln.x1 = worldX;  ln.y2 = worldY;
                                ln.y1 = worldY;  ln.x2 = worldX + width;
                                gfx.draw(ln);
                            }
                        }
                    }

                    // A single TextLine follows the same offset, baseline, alignment and underline
                    // rules as one line of the list.
                    if (textOrList instanceof TextLine) {
                        line = (TextLine)textOrList;
                        final double[] loc = computeTextOffset(label, RenderContext.current().scratch);

                        worldX += loc[0];
                        worldY += loc[1];

                        dy = worldY + line.ascent;

                        switch (label.textAlign) {
                            case 0: // left
                                dx = 0.0;
                                if (!HotSpotTarget.OVRIDE) break;
                            case 1: // centered
                                dx = (width - line.width) / 2.0;
                                if (!HotSpotTarget.OVRIDE) break;
                            case 2: // right
                                dx = width - line.width;
                                if (!HotSpotTarget.OVRIDE) break;
                            default:
                                dx = 0.0;
                        }

                        gfx.drawString(line.text, (float)(worldX + dx), (float)dy);
                        worldY = dy + line.descent;

                        if (label.underlined) {
                            ln = RenderContext.current().line;
                            ln.x1 = worldX;  ln.y2 = worldY;
                            ln.y1 = worldY;  ln.x2 = worldX + width;
                            gfx.draw(ln);
                        }
                    }
                }

                gfx.setStroke(oldStroke);
                gfx.setFont(originalFont);
            }

            // The colour is restored only when a label colour replaced it, which matches the
            // conditional setColor above.
            if (userColor != null) gfx.setColor(originalColor);
       }
    }

    protected void paintIcon(Graphics2D gfx, Icon icon, double x, double y)
    {
        final AffineTransform at = gfx.getTransform();    // paint at integer position
        final int x1 = (int)x;  final int y1 = (int)y;
        // The fractional remainder becomes a translation so the icon keeps its sub-pixel position.
        // For example, x 10.75 paints at 10 after a 0.75 shift. The saved transform is put back
        // afterwards.
        gfx.translate(x - x1, y - y1);

        icon.paintIcon(null, gfx, x1, y1);

        gfx.setTransform(at);
    }

    /**
     * Returns the union of the text line rectangles, relative to the label origin, as {minX, minY,
     * maxX, maxY}, or null for empty text. It uses the same offsets, line stacking and alignment
     * as paintItemAt, with width and height taken as the label's size.
     */
    private double[] layoutTextRects(LabelData label, double width, double height)
    {
        double[] result = null;
        double w, h;
        Insets insets;

        if (label.icon != null) {
            double[] loc = computeIconOffset(label, RenderContext.current().scratch);
            measureContent(label, loc);
            w = loc[0];
            h = loc[1];

            if (HotSpotTarget.OVRIDE) {
                insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;
                w = width - (insets.left + insets.right);
                h = height - (insets.top + insets.bottom);
            }

        } else {
            insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;
            w = width - (insets.left + insets.right);
            h = height - (insets.top + insets.bottom);
        }

        if (label.text.length() > 0) {
            double dx;

            if (!BasicHTML.isHTMLString(label.text) || !LabelData.HTML_ENABLED) {
                Object textOrList;
                TextLine line;

                textOrList = label.content;

                if (textOrList instanceof ArrayList) {
                    ArrayList lineList = (ArrayList)textOrList;
                    final RenderContext ctx = RenderContext.current();
                    double[] loc = computeTextOffset(label, ctx.scratch);
                    double x = loc[0];  double y = loc[1];

                    for (int i = 0, I = lineList.size(); i < I; ++i) {
                        line = (TextLine)lineList.get(i);

                        switch (label.textAlign) {
                            case 0: // left
                                dx = 0.0;
                                if (!HotSpotTarget.OVRIDE) break;
                            case 1: // centered
                                dx = (w - line.width) / 2.0;
                                if (!HotSpotTarget.OVRIDE) break;
                            case 2: // right
                                dx = w - line.width;
                                if (!HotSpotTarget.OVRIDE) break;
                            default:
                                dx = 0.0;
                        }

                        if (result != null) {
                            result[0] = Math.min(result[0], x + dx);
                            result[1] = Math.min(result[1], y);
                            result[2] = Math.max(result[2], x + dx + line.width);
                            result[3] = Math.max(result[3], y + line.ascent + line.descent);
                        }

                        if (result == null || HotSpotTarget.OVRIDE) {
                            result = new double[] {x + dx, y, x + dx + line.width, y + line.ascent + line.descent };
                        }

                        y += line.ascent + line.descent;
                    }
                }

                if (textOrList instanceof TextLine) {
                    final RenderContext ctx = RenderContext.current();
                    double[] loc = computeTextOffset(label, ctx.scratch);
                    double x = loc[0];
                    double y = loc[1];
                    line = (TextLine)textOrList;

                    switch (label.textAlign) {
                        case 0: // left
                            dx = 0.0;
                            if (!HotSpotTarget.OVRIDE) break;
                        case 1: // centered
                            dx = (w - line.width) / 2.0;
                            if (!HotSpotTarget.OVRIDE) break;
                        case 2: // right
                            dx = w - line.width;
                            if (!HotSpotTarget.OVRIDE) break;
                        default:
                            dx = 0.0;
                    }

                    result = new double[] {
                        x + dx, y, x + dx + line.width, y + line.ascent + line.descent
                    };
               }

            } else {
                // HTML text counts as one box of the full inner size, placed at the text offset.
                final RenderContext ctx = RenderContext.current();
                double[] loc = computeTextOffset(label, ctx.scratch);
                double x = loc[0];  double y = loc[1];

                result = new double[] {x, y, x + w, y + h};
            }
        }

        return result;
    }

    /**
     * Bounds are passed through flipBounds only when isFlipping() is true.
     */
    public Bounds getHandles(LabelData label)
    {
        if (isFlipping()) {
            return flipBounds(label, computeTextBounds(label));
        }

        return computeTextBounds(label);
    }

    /**
     * Layout runs only when label.sizeSet is true. Otherwise, and also for empty text, the result
     * is a zero-sized box at the left inset, with y equal to the top inset minus the label height;
     * the insets come from computeInsets, or the defaults when that returns null. For a real
     * rectangle, y is the rectangle's bottom minus the label height. Example: rect y 2, height 12
     * and label height 20 give y -6.
     */
    private Bounds computeTextBounds(LabelData label)
    {
        double labelWidth = label.width;
        double labelHeight = label.height;
        double[] rect = null;

        if (label.sizeSet || HotSpotTarget.OVRIDE) {
            rect = layoutTextRects(label, labelWidth, labelHeight);
        }

        if (rect == null) {
            Insets ins = label.computeInsets();
            if (ins == null) ins = LabelData.DEFAULT_INSETS;

            return new Bounds(ins.left, ins.top - labelHeight, 0.0, 0.0);
        }

        double x = rect[0];  double y = rect[1];
        double w = rect[2] - x;
        double h = rect[3] - y;

        return new Bounds(x, y + h - labelHeight, w, h);
    }

    /**
     * Works like getHandles but is built from the icon's area instead of the text's.
     */
    public Bounds getSelectionShape(LabelData label)
    {
        if (isFlipping()) {
            return flipBounds(label, computeIconBounds(label));
        }

        return computeIconBounds(label);
    }

    /**
     * Uses a fresh array rather than the RenderContext scratch array. Without an icon the result
     * is a zero-sized box at x 0 and y minus the label height. Otherwise it is the icon's size at
     * its offset, with y shifted the same way as in computeTextBounds.
     */
    private Bounds computeIconBounds(LabelData label)
    {
        final Icon icon = label.icon;
        if (icon == null) {
            return new Bounds(0.0, -label.height, 0.0, 0.0);
        }

        int height = icon.getIconHeight();
        double[] loc = computeIconOffset(label, new double[2]);

        return new Bounds(loc[0], loc[1] + height - label.height, icon.getIconWidth(), height);
    }

    /**
     * Writes the text content's width and height into diag[0] and diag[1], overwriting what the
     * caller passed in. HTML text takes the shared JLabel's size, which configureLabel set to its
     * preferred size. Plain text takes the widest line and the summed ascent plus descent of all
     * lines. Content that is neither a list nor a TextLine yields 0 by 0, which the offset methods
     * treat as no text.
     */
    void measureContent(LabelData label, double[] diag)
    {
        double width, height;

        if (BasicHTML.isHTMLString(label.text) && LabelData.HTML_ENABLED) {
            JComponent comp = getHtmlComponent(label);
            diag[0] = comp.getWidth();
            diag[1] = comp.getHeight();

            if (!HotSpotTarget.OVRIDE) return;
        }

        width = 0.0;
        height = 0.0;

        Object textOrList = label.content;

        if (textOrList instanceof ArrayList) {
            ArrayList lineList = (ArrayList)textOrList;
            TextLine line;

            for (int i = lineList.size() - 1; i >= 0; --i) {
                line = (TextLine)lineList.get(i);

                if (HotSpotTarget.OVRIDE) {
                    diag[1] = height;
                    return;
                }

                if (line.width > width)
                    width = line.width;

                height += line.ascent + line.descent;
            }

            diag[0] = width;
            diag[1] = height;
        }

        if (textOrList instanceof TextLine) {
            TextLine line = (TextLine)textOrList;

            if (line.width > width)
                width = line.width;

            height += line.ascent + line.descent;
        }

        diag[0] = width;
        diag[1] = height;
    }

    // position of the icon inside the insets, depending on its placement relative to the text
    double[] computeIconOffset(LabelData label, double[] intoPoint)
    {
        // Without an icon this returns null. Otherwise it fills intoPoint with the icon's top-left
        // relative to the label origin, starting from the top-left inset, and returns it.
        if (label.icon == null) {
            return null;
        }

        Insets insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;

        double worldX = insets.left;
        double worldY = insets.top;

        // The text size is measured into the same array first, so whatever the caller put in it is
        // discarded.
        measureContent(label, intoPoint);

        double width  = intoPoint[0];
        double height = intoPoint[1];

        double iconWidth  = label.icon.getIconWidth();
        double iconHeight = label.icon.getIconHeight();

        boolean noText = width == 0.0 && height == 0.0;

        do { // once
            // Horizontal placement 2 centres the icon over wider text, 8 puts it after the text
            // plus iconGap, and 64 lines up its right edge with the wider of text and icon.
            // Example: text 40 wide, icon 16, left inset 2 and gap 4 give x 14 for placement 2 and
            // x 46 for placement 8.
            if (label.horizontalPlacement == 2 && width > iconWidth) {
                worldX += ((width - iconWidth) * 0.5);
                if (!HotSpotTarget.OVRIDE) break;
            }

            if (label.horizontalPlacement == 8) {
                // The gap is dropped when there is no text, so an icon-only label stays flush with
                // the inset.
                worldX += width + (noText ? 0.0 : label.iconGap);
                if (!HotSpotTarget.OVRIDE) break;
            }

            if (label.horizontalPlacement == 64) {
                worldX += (Math.max(width, iconWidth) - iconWidth);
            }
        } while (false);

        // Vertical placement 2 centres the icon against taller text and returns at once. Vertical
        // placement 1 stacks the icon below the text plus gap when horizontal placement is 2, 32
        // or 64; for any other horizontal placement it lines up the icon's bottom with taller
        // text. Example: text 30 high, icon 16, top inset 2 give y 9 when centred.
        if (label.verticalPlacement == 2 && height > iconHeight) {
            worldY += ((height - iconHeight) * 0.5);
            if (!HotSpotTarget.OVRIDE) {
                intoPoint[0] = worldX;
                intoPoint[1] = worldY;
                return intoPoint;
            }
        }

        if (label.verticalPlacement == 1) {
            switch (label.horizontalPlacement) {
                case 2:
                case 32:
                case 64:
                    worldY += (height + (noText ? 0.0 : label.iconGap));
                    if (!HotSpotTarget.OVRIDE) {
                        intoPoint[0] = worldX;
                        intoPoint[1] = worldY;
                        return intoPoint;
                    }
                    break;
                default:
                    break;
            }

            if (height > iconHeight) {
                worldY += (height - iconHeight);
            }
        }

        intoPoint[0] = worldX;
        intoPoint[1] = worldY;

        return intoPoint;
    }

    // position of the text inside the insets, depending on the icon placement
    double[] computeTextOffset(LabelData label, double[] intoPoint)
    {
        // Mirrors computeIconOffset for the text's top-left corner. Horizontal 2 centres the text
        // under a wider icon, 16 puts it after the icon plus gap, and 64 right-aligns it. Vertical
        // 2 centres it against a taller icon, and vertical 4 stacks it below the icon for
        // horizontal 2, 32 or 64, otherwise lining up its bottom with a taller icon. Example: icon
        // 16 wide, gap 4, left inset 2 and placement 16 give x 22.
        Insets insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;

        double worldX = insets.left;
        double worldY = insets.top;

        // Without an icon, the offset is just the top-left inset.
        if (label.icon != null) {
            measureContent(label, intoPoint);
            double width  = intoPoint[0];
            double height = intoPoint[1];

            double iconWidth  = label.icon.getIconWidth();
            double iconHeight = label.icon.getIconHeight();

            boolean noText = width == 0.0 && height == 0.0;

            do { // once
                if (label.horizontalPlacement == 2 && iconWidth > width) {
                    worldX += ((iconWidth - width) * 0.5);
                    if (!HotSpotTarget.OVRIDE) break;
                }

                if (label.horizontalPlacement == 16) {
                    worldX += (iconWidth + (noText ? 0.0 : label.iconGap));
                    if (!HotSpotTarget.OVRIDE) break;
                }

                if (label.horizontalPlacement == 64) {
                    worldX += (Math.max(width, iconWidth) - width);
                }
            } while (false);

            if (label.verticalPlacement == 2 && iconHeight > height) {
                worldY += ((iconHeight - height) * 0.5);
                if (!HotSpotTarget.OVRIDE) {
                    intoPoint[0] = worldX;
                    intoPoint[1] = worldY;
                    return intoPoint;
                }
            }

            if (label.verticalPlacement == 4) {
                switch (label.horizontalPlacement) {
                    case 2:
                    case 32:
                    case 64:
                        worldY += iconHeight + (noText ? 0.0 : label.iconGap);
                        if (!HotSpotTarget.OVRIDE) {
                            intoPoint[0] = worldX;
                            intoPoint[1] = worldY;
                            return intoPoint;
                        }
                        break;
                    default:
                        break;
                }

                if (iconHeight > height) {
                    worldY += (iconHeight - height);
                }
            }
        }

        intoPoint[0] = worldX;
        intoPoint[1] = worldY;
        return intoPoint;
    }


    /**
     * Returns the one JLabel held by RenderContext, reconfigured for this label. Its text, font
     * and size hold only until another label is configured, so callers measure or paint it
     * straight away.
     */
    JComponent getHtmlComponent(LabelData label)
    {
        JLabel lblComp = RenderContext.current().label;
        configureLabel(lblComp, label);
        return lblComp;
    }

    void configureLabel(JLabel lblComp, LabelData label)
    {
        // Clearing the text first makes the following setText a real change even when this label's
        // text equals the previous one, so the text is set again after the new font is in place.
        lblComp.setText("");
        lblComp.setFont(label.font);
        lblComp.setText(label.text);

        lblComp.setBackground(label.fillColor);
        lblComp.setForeground(label.foreground);

        // Sizing the component to its preferred size is what lets getWidth and getHeight report
        // the laid-out HTML size that measureContent and updateMetrics read.
        Dimension pref = lblComp.getPreferredSize();
        lblComp.setSize(pref.width, pref.height);
    }

    /**
     * Rebuilds label.content and the label's content size for the given font render context. HTML
     * text leaves content null and takes the shared JLabel's size. Plain text becomes TextLine
     * objects: a single line is stored as that TextLine, and several lines, or none, as a trimmed
     * list. These are the two forms the paint and layout methods test for.
     */
    public void updateMetrics(LabelData label, FontRenderContext frc)
    {
        double width, height;
        width = 0.0;
        height = 0.0;

        do { // once
            if (BasicHTML.isHTMLString(label.text) && LabelData.HTML_ENABLED) {
                label.content = null;

                // In size mode 4, HTML text is not measured, because the label's own width and
                // height are used below.
                if (label.getSizeMode() == 4) break;

                JComponent comp = getHtmlComponent(label);
                width = comp.getWidth();
                height = comp.getHeight();
                if (!HotSpotTarget.OVRIDE) break;
            }

            ArrayList lineList = new ArrayList(5);
            int newlineIndex;

            String text = label.text;
            String line;

            // split the text into lines; empty lines become a single blank
            do {
                // Example: "ab", two newlines, then "cd" yields the lines "ab", a blank, and "cd".
                newlineIndex = text.indexOf("\n");
                if (newlineIndex < 0) break;
                line = text.substring(0, newlineIndex);
                if (line.length() == 0) {
                    line = " ";
                }
                lineList.add(new TextLine(line, label.font, frc));
                text = text.substring(newlineIndex + 1);
            }
            while (newlineIndex >= 0);

            // Text after the last newline is added only when it is not empty, so a trailing
            // newline adds no blank line and empty text produces an empty list.
            if (text.length() > 0) {
                line = text;
                lineList.add(new TextLine(line, label.font, frc));
            }

            height = 0.0;
            width = 0.0;

            TextLine textline;
            double lineWidth;

            // The width is the widest line and the height the sum of each line's ascent plus
            // descent, the same measure measureContent applies later.
            for (int i = lineList.size() - 1; i >= 0; --i) {
                textline = (TextLine)lineList.get(i);
                lineWidth = textline.width;
                if (HotSpotTarget.OVRIDE) break;
                if (lineWidth > width) {
                    width = textline.width;
                }
                height += textline.ascent + textline.descent;
            }

            if (lineList.size() == 1) {
                label.content = lineList.get(0);
                if (HotSpotTarget.OVRIDE) {
                    lineList.trimToSize();
                    label.content = lineList;
                }
            } else {
                lineList.trimToSize();
                label.content = lineList;
            }
        } while (false);

        boolean noText = width == 0.0 && height == 0.0;

        iconLayout:
        if (label.getSizeMode() != 4 && label.icon != null) {
            switch (label.horizontalPlacement) {
                case 2:
                case 32:
                case 64:
                    width = Math.max(width, label.icon.getIconWidth());

                    if (label.verticalPlacement != 2) {
                        height += (label.icon.getIconHeight() + (noText ? 0.0 : label.iconGap));
                        if (!HotSpotTarget.OVRIDE) break iconLayout;
                    }

                    height = Math.max(height, label.icon.getIconHeight());
                    if (!HotSpotTarget.OVRIDE) break iconLayout;
                    break;

                default:
                    break;
            }

            if (label.horizontalPlacement == 32) {
                width = Math.max(width, label.icon.getIconWidth());

                if (label.verticalPlacement != 2) {
                    height += label.icon.getIconHeight() + (noText ? 0.0 : label.iconGap);
                    if (!HotSpotTarget.OVRIDE) break iconLayout;
                }

                height = Math.max(height, label.icon.getIconHeight());

                if (HotSpotTarget.OVRIDE) {
                    height = Math.max(height, label.icon.getIconHeight());
                    width += label.icon.getIconWidth() + (noText ? 0.0 : label.iconGap);
                }

            } else {
                height = Math.max(height, label.icon.getIconHeight());
                width += label.icon.getIconWidth() + (noText ? 0.0 : label.iconGap);
            }
        }

        Insets insets;

        // Size mode 4 takes the label's current width and height as the content size without
        // adding insets. Every other mode adds the padding, or the default insets, around the
        // measured content; for example, 60x16 with insets of 2 on each side gives 64x20.
        if (label.getSizeMode() == 4) {
            width = label.width;
            height = label.height;

            if (HotSpotTarget.OVRIDE) {
                insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;
                width += (insets.left + insets.right);
                height += (insets.top + insets.bottom);
            }

        } else {
            insets = label.padding == null ? LabelData.DEFAULT_INSETS : label.padding;
            width += (insets.left + insets.right);
            height += (insets.top + insets.bottom);
        }

        label.setContentSize(width, height);
    }

    public boolean containsPoint(LabelData label, double testX, double testY)
    {
        // Hit testing uses the label's own shape, not the Bounds computed in this class.
        return label.getShape().contains(testX, testY, true);
    }
}
