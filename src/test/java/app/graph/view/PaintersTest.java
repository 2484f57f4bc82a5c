/*
 * Exercises node, edge and hot-spot painters by drawing into a 300 by 200 ARGB image and checking
 * single pixels, where 0 means a pixel was never painted. Each test gets a fresh ViewFixture: node
 * b is centred at (200, 20), and the hot-spot test shows node a as a 40 by 40 box at the origin,
 * so the edge pixels are checked along y = 20. Painters are applied directly, through realizer
 * factory configurations, through a ProfileRegistry profile, or by a PainterOwner or the canvas
 * painting the whole graph.
 */
package app.graph.view;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class PaintersTest {
    private final ViewFixture f = new ViewFixture();
    private final BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D g = image.createGraphics();

    /**
     * Fills the realizer's box in solid blue and uses the same fill for the delegate call, so node
     * pixels can be told from shadow pixels by colour.
     */
    private final NodePainter plain = new NodePainter() {
        public void paintShadowed(HotSpotTarget r, Graphics2D gr) {
            gr.setColor(Color.blue);
            gr.fill(new Rectangle((int) r.getX(), (int) r.getY(), (int) r.getWidth(), (int) r.getHeight()));
        }

        public void paintDelegate(HotSpotTarget r, Graphics2D gr) {
            paintShadowed(r, gr);
        }
    };

    @Test
    public void shadowPainterPaintsABlurredShadowOnlyForHighQuality() {
        NodeRealizer node = new NodeRealizer();
        node.setLocation(50, 50);
        node.setSize(40, 40);
        ShadowPainter shadow = new ShadowPainter(plain);
        // Without the quality rendering hint no shadow is drawn, so the pixel one past the
        // bottom-right corner of the node, which spans 50 to 90, stays transparent.
        shadow.paintShadowed(node, g);
        assertEquals(0, image.getRGB(91, 91));
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        shadow.paintShadowed(node, g);
        assertEquals(Color.blue.getRGB(), image.getRGB(60, 60));
        // Just right of the node the shadow must be partly opaque and dark rather than blue, while
        // above-left of the node it stays nearly clear, so the shadow falls toward the lower
        // right.
        Color below = new Color(image.getRGB(91, 80), true);
        assertTrue(below.getAlpha() > 0 && below.getBlue() < 100);
        assertEquals(0, new Color(image.getRGB(49, 49), true).getAlpha() > 100 ? 1 : 0);

        BufferedImage off = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D og = off.createGraphics();
        og.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        // This user-data key set to false suppresses the shadow even under the quality hint, yet
        // the node itself is still painted.
        node.setUserData(ShadowPainter.SHADOW_PAINTING_KEY, Boolean.FALSE);
        shadow.paintShadowed(node, og);
        assertEquals(0, off.getRGB(91, 80));
        assertEquals(Color.blue.getRGB(), off.getRGB(60, 60));
    }

    @Test
    public void framedEdgePainterFillsTheStrokedPathAndFramesIt() {
        PropertyHolder edge = new PropertyHolder();
        f.graph.setRealizer(f.edge, edge);
        edge.applyState(LineStyle.of(9, (byte) 0));
        edge.setProperty(FramedEdgePainter.FILL_COLOR_KEY, Color.green);
        edge.setTargetArrow(Arrow.STANDARD);
        edge.setSourceArrow(Arrow.DELTA);
        new FramedEdgePainter().paint(edge, g);
        // Around the line centre y = 20, the centre shows the fill colour, y = 16 the black frame
        // and y = 13 lies outside the stroked outline; x = 172 and x = 35 are checked near the
        // target and source ends, where the arrows are set.
        assertEquals(Color.green.getRGB(), image.getRGB(100, 20));
        assertEquals(Color.black.getRGB(), image.getRGB(100, 16));
        assertEquals(0, image.getRGB(100, 13));
        assertEquals(Color.green.getRGB(), image.getRGB(172, 20));
        assertEquals(Color.black.getRGB(), image.getRGB(35, 20));

        // Registers a profile that maps the edge painter slot to a FramedEdgePainter and applies
        // it to the edge, so painting the whole graph uses it; the red label fill is then expected
        // just above the line at (106, 13).
        Map map = ProfileRegistry.INSTANCE.newTypeMap();
        map.put(EdgePainter.class, new FramedEdgePainter());
        ProfileRegistry.INSTANCE.register("framed-edges", map);
        ProfileRegistry.INSTANCE.apply(edge, "framed-edges");
        edge.addLabel("e");
        edge.getLabel(0).setFillColor(Color.red);
        BufferedImage viaProfile = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        new PainterOwner(f.graph).paint(viaProfile.createGraphics());
        assertEquals(Color.green.getRGB(), viaProfile.getRGB(100, 20));
        assertEquals(Color.red.getRGB(), viaProfile.getRGB(106, 13));
    }

    /**
     * Registers a configuration named after the slot class with only the given style, gives node a
     * a new realizer at (50, 50) sized 40 by 40 and switches that realizer to the configuration.
     */
    private NodeRealizer configured(Class slot, Object style) {
        Map config = NodeRealizer.getFactory().newMap();
        config.put(slot, style);
        NodeRealizer.getFactory().register(slot.getName(), config);
        NodeRealizer node = new NodeRealizer();
        node.setLocation(50, 50);
        node.setSize(40, 40);
        f.graph.setRealizer(f.a, node);
        NodeRealizer.getFactory().setConfiguration(node, slot.getName());
        return node;
    }

    @Test
    public void nodeStylesPaintConfiguredNodesWithTheirShadowOnTheCanvas() {
        configured(NodeStyle.class, new ShadowPainter(plain));
        f.view.getCanvasComponent().paint(g);
        assertEquals(Color.blue.getRGB(), image.getRGB(60, 60));
        // A pixel just right of the node must not be near white, which the shadow provides when
        // the node is painted through the canvas.
        assertTrue(new Color(image.getRGB(91, 80)).getRed() < 250);
    }

    @Test
    public void selectedConfiguredNodesPaintTheirHotSpots() {
        // Mask 0x01 paints only the top-left hot spot, drawn here as a 5 by 5 square around it;
        // for a node at (50, 50) that spot sits at (44, 44), six pixels outside the corner as the
        // next test also shows.
        configured(HotSpotStyled.class, new AbstractHotSpotPainter(0x01) {
            protected void drawHotSpot(byte id, double x, double y, Graphics2D gfx) {
                gfx.fillRect((int) x - 2, (int) y - 2, 5, 5);
            }

            protected boolean hitTestHotSpot(byte id, double hx, double hy, double x, double y) {
                return false;
            }
        });
        new PainterOwner(f.graph).paint(g);
        // Hot spots appear only on a selected node, and the selection-painting hint set to off
        // hides them as well; restoring the hint brings them back in black.
        assertEquals(0, image.getRGB(44, 44));
        f.graph.setSelected(f.a, true);
        g.setRenderingHint(RenderHintsUtil.KEY_SELECTION_PAINTING, RenderHintsUtil.VALUE_SELECTION_PAINTING_OFF);
        new PainterOwner(f.graph).paint(g);
        assertEquals(0, image.getRGB(44, 44));
        RenderHintsUtil.restoreHint(g, RenderHintsUtil.KEY_SELECTION_PAINTING);
        new PainterOwner(f.graph).paint(g);
        assertEquals(Color.black.getRGB(), image.getRGB(44, 44));
    }

    @Test
    public void hotSpotPainterPaintsTheMaskedSpotsAndFindsThem() {
        final List drawn = new ArrayList();
        // Two mask bits give two painted spots, id 0 at (-6, -6) and id 5 at (46, 46), six pixels
        // beyond the corners of the 0 to 40 box. The hit test accepts points within 3 pixels on
        // each axis, so (45, 45) finds spot 5 and (20, -6) finds none, which hotSpotAt reports as
        // 8.
        AbstractHotSpotPainter spots = new AbstractHotSpotPainter(0x01 | 0x80) {
            protected void drawHotSpot(byte id, double x, double y, Graphics2D gfx) {
                drawn.add(id + "@" + (int) x + "," + (int) y);
            }

            protected boolean hitTestHotSpot(byte id, double hx, double hy, double x, double y) {
                return Math.abs(hx - x) <= 3 && Math.abs(hy - y) <= 3;
            }
        };
        HotSpotTarget node = f.graph.getRealizer(f.a);
        spots.paintHotSpots(node, g);
        assertEquals(Arrays.asList("0@-6,-6", "5@46,46"), drawn);
        assertEquals(5, spots.hotSpotAt(node, 45, 45));
        assertEquals(8, spots.hotSpotAt(node, 20, -6));
        // With an empty mask no spot is tested, even though this hit test accepts every point, so
        // the result is again 8.
        assertEquals(8, new AbstractHotSpotPainter(0) {
            protected void drawHotSpot(byte id, double x, double y, Graphics2D gfx) {
            }

            protected boolean hitTestHotSpot(byte id, double hx, double hy, double x, double y) {
                return true;
            }
        }.hotSpotAt(node, -6, -6));
    }

    @Test
    public void composedDrawablesPaintInOrderAndUniteBounds() {
        CompositeNode composite = new CompositeNode();
        // A composite with no children reports empty bounds.
        assertTrue(composite.getBounds().isEmpty());
        final List order = new ArrayList();
        for (final int i : new int[] {1, 2}) {
            composite.addChild(new Drawable() {
                public void paint(Graphics2D gr) {
                    order.add(Integer.valueOf(i));
                }

                public Rectangle getBounds() {
                    return new Rectangle(i * 10, 0, 5, 5);
                }
            });
        }
        composite.paint(g);
        assertEquals(Arrays.asList(Integer.valueOf(1), Integer.valueOf(2)), order);
        // Bounds are the union of the child boxes: (10, 0, 5, 5) and (20, 0, 5, 5) run from x = 10
        // to 25, giving width 15.
        assertEquals(new Rectangle(10, 0, 15, 5), composite.getBounds());

        PaintableNode item = new PaintableNode();
        item.getRealizer(item.createNode()).setSize(40, 40);
        item.createEdge((app.reflect.GraphNode) item.getNodes().get(0), item.createNode());
        item.paint(g);
        // The FFCC00 fill shows inside the 40 by 40 node, while an ItemPainter with no items
        // leaves the same pixel clear.
        assertEquals(new Color(0xFF, 0xCC, 0x00).getRGB(), image.getRGB(10, 10));
        ItemPainter edgeOnly = new ItemPainter();
        BufferedImage edgeImage = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        edgeOnly.paint(edgeImage.createGraphics());
        assertEquals(0, edgeImage.getRGB(10, 10));
        // Only checks that the no-op painter takes this call without failing.
        new NoOpPainter(new Point2(0, 0)).paint(g, item.getRealizer((app.reflect.GraphNode) item.getNodes().get(0)));

        BufferedImage viaOwner = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        // With node b hidden, its area around x = 195 stays transparent while node a still shows
        // the FFCC00 fill.
        f.b.setHidden(true);
        new PainterOwner(f.graph).paint(viaOwner.createGraphics());
        assertEquals(new Color(0xFF, 0xCC, 0x00).getRGB(), viaOwner.getRGB(5, 5));
        assertEquals(0, viaOwner.getRGB(195, 5));
    }
}
