/*
 * Checks label rendering, text wrapping, HTML labels, label placement and line drawing by painting
 * into a 300 by 200 ARGB image and counting or sampling pixels. Most label tests build LabelData
 * with blue text and call a renderer directly. The placement tests instead edit the first label of
 * fixture node a, move that node to (100, 100), give the label a red fill and paint the whole
 * graph through a PainterOwner. Counting exact colour matches over a rectangle keeps the
 * assertions loose about font metrics while still proving that text landed in the expected box.
 */
package app.graph.view;

import static org.junit.Assert.*;

import app.graph.geom.Bounds;
import app.graph.render.LabelParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import org.junit.Test;

public class PaintingTest {
    private final ViewFixture f = new ViewFixture();
    private final BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D g = image.createGraphics();

    /**
     * Counts the pixels in the rectangle whose ARGB value equals the colour exactly; pixels in
     * blended colours do not count, which keeps the thresholds below low.
     */
    private int count(Color c, Rectangle area) {
        int n = 0;
        for (int x = area.x; x < area.x + area.width; x++) {
            for (int y = area.y; y < area.y + area.height; y++) {
                n += image.getRGB(x, y) == c.getRGB() ? 1 : 0;
            }
        }
        return n;
    }

    private LabelData label(String text) {
        LabelData label = new LabelData();
        label.setText(text);
        label.setTextColor(Color.blue);
        return label;
    }

    @Test
    public void labelRendererMeasuresPaintsAndHitTestsLabels() {
        LabelRenderer renderer = LabelRenderer.INSTANCE;
        LabelData label = label("one\nlonger line");
        label.setUnderlined(true);
        renderer.updateMetrics(label, new java.awt.font.FontRenderContext(null, true, true));
        // Text with a line break is stored in content as a list of lines.
        assertTrue(label.content instanceof ArrayList);
        LabelData single = label("one");
        renderer.updateMetrics(single, new java.awt.font.FontRenderContext(null, true, true));
        // Four pixels are taken off the single-line height as slack, so the two-line label only
        // has to be taller than about twice one line.
        double oneLine = single.getContentHeight() - 4;
        assertTrue(label.getContentHeight() > 2 * oneLine - 1);
        renderer.paintItemAt(label, g, 10, 10, label.getContentWidth(), label.getContentHeight());
        assertTrue(count(Color.blue, new Rectangle(10, 10, (int) label.getContentWidth(), (int) label.getContentHeight())) > 20);
        // With no text colour the renderer paints in the current colour of the graphics, here red.
        single.setTextColor(null);
        g.setColor(Color.red);
        renderer.paintItemAt(single, g, 100, 100, single.getContentWidth(), single.getContentHeight());
        assertTrue(count(Color.red, new Rectangle(100, 100, (int) single.getContentWidth(), (int) single.getContentHeight())) > 5);
        Bounds handles = renderer.getHandles(label);
        assertTrue(handles.getWidth() > 0 && handles.getWidth() <= label.getContentWidth());
        // The handles fit within the content width, and the selection shape has zero width for
        // this label.
        assertEquals(0, renderer.getSelectionShape(label).getWidth(), 0);

        // A rectangle with negative size counts as empty, so expandBounds replaces it with exactly
        // the label bounds; the later call with a distant rectangle is only checked not to fail.
        Rectangle2D r = new Rectangle2D.Double(0, 0, -1, -1);
        renderer.expandBounds(label, r);
        assertEquals(label.getBoundsRect(), r);
        renderer.expandBounds(label, new Rectangle2D.Double(500, 500, 1, 1));
        Rectangle2D box = label.getBox();
        assertTrue(renderer.containsPoint(label, box.getCenterX(), box.getCenterY()));
        assertFalse(renderer.containsPoint(label, box.getMaxX() + 1, box.getCenterY()));
    }

    @Test
    public void shapeRendererFillsOutlinesFramesSelectedAndFlips() {
        LabelData label = label("x");
        label.setFillColor(Color.yellow);
        label.setOutlineColor(Color.red);
        f.graph.selectLabel(label, true);
        // The label is selected, so besides the yellow fill and the red outline on the top edge at
        // y = 50, a white line at y = 48 and a black line at y = 47 frame it from outside.
        LabelRenderer.INSTANCE.paintItemOutline(label, g, 50, 50, 40, 20);
        assertEquals(Color.yellow.getRGB(), image.getRGB(70, 60));
        assertEquals(Color.red.getRGB(), image.getRGB(70, 50));
        assertEquals(Color.white.getRGB(), image.getRGB(70, 48));
        assertEquals(Color.black.getRGB(), image.getRGB(70, 47));

        final List areas = new ArrayList();
        // Records the vertical scale and translation of the transform each paint call sees,
        // showing whether the content is drawn upside down.
        ItemRenderer content = new ShapeRenderer() {
            public void paintItemAt(LabelData item, Graphics2D gr, double x, double y, double w, double h) {
                areas.add(gr.getTransform().getScaleY() + ":" + gr.getTransform().getTranslateY());
            }

            public Bounds getHandles(LabelData item) {
                return null;
            }

            public Bounds getSelectionShape(LabelData item) {
                return null;
            }
        };
        // At 180 degrees the plain renderer paints with a vertical scale of -1, and the flipping
        // wrapper turns the content back so the scale is 1.
        label.setRotationAngle(180);
        label.setRenderer(content);
        content.paintItem(label, g);
        ItemRenderer flipped = ShapeRenderer.withFlipping(content);
        label.setRenderer(flipped);
        flipped.paintItem(label, g);
        assertEquals(2, areas.size());
        assertEquals("-1.0", ((String) areas.get(0)).split(":")[0]);
        assertEquals("1.0", ((String) areas.get(1)).split(":")[0]);
    }

    @Test
    public void wrappedTextBreaksIntoLinesThatFitTheWidth() {
        WrappedTextPainter painter = new WrappedTextPainter();
        HotSpotTarget node = new HotSpotTarget();
        node.setSize(60, 200);
        IconLabelInfo label = new IconLabelInfo();
        node.addLabel(label);
        label.setText("many words that will not fit on one line");
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        // Policy 0 measures the text on one line; policy 1 wraps it to the node's width of 60, and
        // the check below needs at least three lines, allowing 6 pixels of slack per line.
        painter.updateSize(label, frc, (byte) 0);
        double oneLine = label.getContentHeight();
        painter.updateSize(label, frc, (byte) 1);
        assertEquals(60, label.getContentWidth(), 0);
        assertTrue(painter.getHandles(label).getWidth() > 40);
        assertTrue(label.getContentHeight() > 3 * (oneLine - 6));
        painter.paintItemAt(label, g, 0, 0, label.getContentWidth(), label.getContentHeight());
        assertTrue(count(Color.black, new Rectangle(0, 0, 60, (int) label.getContentHeight())) > 30);
        // No black pixel may appear from x = 62 rightward, so the wrapped lines stay inside the 60
        // pixel width.
        assertEquals(0, count(Color.black, new Rectangle(62, 0, 200, 200)));
    }

    @Test
    public void htmlLabelsPaintThroughThePaneAndReportLinkClicks() throws Exception {
        JEditorPane pane = new JEditorPane("text/html", "");
        HtmlLabelRenderer renderer = new HtmlLabelRenderer(pane);
        LabelData label = label("<html><a href='http://example.invalid/x'>link</a></html>");
        label.setContentSize(60, 20);
        label.setAutoSizePolicy((byte) 4);
        renderer.paintItemAt(label, g, 0, 0, 60, 20);
        // The 60 by 20 area holds 1200 pixels, so fewer than 1200 white or clear ones means the
        // pane painted some of the link.
        assertTrue(count(Color.white, new Rectangle(0, 0, 60, 20)) + count(new Color(0, 0, 0, 0), new Rectangle(0, 0, 60, 20)) < 1200);
        final List links = new ArrayList();
        HyperlinkListener listener = new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                links.add(e);
            }
        };
        Rectangle2D box = label.getBoundsRect();
        // Sends press, release and click at a point 8 pixels inside the label box; the listener
        // must get at least one event, the last being a LinkEvent for this label and the anchor's
        // URL.
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
            MouseEvent e = new MouseEvent(pane, id, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1);
            renderer.handleLinkEvent(label, new PointerEventSource(e, box.getX() + 8, box.getY() + 8), listener);
        }
        assertFalse(links.isEmpty());
        LinkEvent link = (LinkEvent) links.get(links.size() - 1);
        assertSame(label, link.getLabel());
        assertEquals("http://example.invalid/x", link.getURL().toString());
    }

    /**
     * Moves node a to (100, 100) and edits its first label, giving it a red fill so its placement
     * can be found by colour.
     */
    private IconLabelInfo nodeLabel(String text) {
        f.graph.getRealizer(f.a).setLocation(100, 100);
        IconLabelInfo label = f.graph.getRealizer(f.a).getLabel(0);
        label.setText(text);
        label.setFillColor(Color.red);
        return label;
    }

    @Test
    public void nodeLabelsLieWhereTheirAnchorPutsThem() {
        IconLabelInfo label = nodeLabel("A");
        LabelParser parser = new LabelParser();
        parser.getAttributes().put("x", "110");
        parser.getAttributes().put("y", "90");
        String[] anchors = {"n", "br", "free"};
        // One coordinate pair per anchor, each expected red once the label is placed with that
        // anchor and the x = 110, y = 90 attributes.
        int[] corners = {115, 83, 136, 124, 111, 91};
        for (int i = 0; i < 3; i++) {
            parser.getAttributes().put("anchor", anchors[i]);
            parser.applyLabelAttributes(label);
            // Clears the pixel first, so red there must come from this round's paint and not from
            // an earlier anchor.
            image.setRGB(corners[2 * i], corners[2 * i + 1], 0);
            new PainterOwner(f.graph).paint(g);
            assertEquals(anchors[i], Color.red.getRGB(), image.getRGB(corners[2 * i], corners[2 * i + 1]));
        }
    }

    @Test
    public void iconLabelsWithoutTextArePainted() {
        BufferedImage icon = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        // The icon is filled with the default colour of its graphics, and the test expects white
        // at the node centre (120, 120).
        icon.createGraphics().fillRect(0, 0, 10, 10);
        nodeLabel("").setIcon(new ImageIcon(icon));
        new PainterOwner(f.graph).paint(g);
        assertEquals(Color.white.getRGB(), image.getRGB(120, 120));
    }

    @Test
    public void rotatedLabelsTurnTheirFill() {
        nodeLabel("a long label").setRotationAngle(90);
        new PainterOwner(f.graph).paint(g);
        // Turned by 90 degrees, the long label's fill reaches 30 pixels below the node centre but
        // not 30 pixels to its right.
        assertEquals(Color.red.getRGB(), image.getRGB(120, 150));
        assertFalse(Color.red.getRGB() == image.getRGB(150, 120));
    }

    @Test
    public void htmlLabelsAreSizedByTheirPane() {
        nodeLabel("<html>Hello world</html>").setRenderer(new HtmlLabelRenderer(new JEditorPane("text/html", "")));
        new PainterOwner(f.graph).paint(g);
        // The fill must reach 40 pixels right of the node centre, a width that comes from the
        // pane's layout of the text.
        assertEquals(Color.red.getRGB(), image.getRGB(120 + 40, 120));
    }

    @Test
    public void lineDrawerDrawsTheLinesItIsGiven() {
        LineRenderingHost host = new LineRenderingHost();
        host.addLine(new Line2D.Double(0, 5, 100, 5));
        g.setColor(Color.green);
        host.paint(g);
        // The line along y = 5 from x = 0 to 100 must cover exactly the 100 pixels of that row.
        assertEquals(100, count(Color.green, new Rectangle(0, 5, 100, 1)));
    }
}
