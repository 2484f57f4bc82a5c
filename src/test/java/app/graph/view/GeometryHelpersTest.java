/*
 * Tests assorted view helpers against a ViewFixture that supplies a graph, nodes, an edge and a
 * view. It covers grid snapping offsets, mouse guides that must paint inside their bounds, label
 * handle moves through a PortLocator, coordinate keys and handles, and blending of bounds and
 * points during animation. It also covers highlight and element states that add drawables only
 * while they run, edge path segments, error capture, item tracking and printing.
 */
package app.graph.view;

import static org.junit.Assert.*;

import app.geom.MousePoint;
import app.graph.geom.Bounds;
import app.reflect.GraphNode;
import app.common.Port;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class GeometryHelpersTest {
    private final ViewFixture f = new ViewFixture();

    @Test
    public void gridSnapperSnapsAndReportsOffsets() {
        GridSnapper snapper = new GridSnapper(new MousePoint(10, 20), 5, 5);
        assertEquals(new MousePoint(13, 24), snapper.snapPoint(3, 4));
        app.geom.Offsets o = snapper.computeOffsets(10, 3, 4);
        assertEquals(-3, o.getX(), 1e-9);
        assertEquals(-4, o.getY(), 1e-9);
        assertEquals(4, snapper.maxOffset(10, 3, 4), 1e-9);
        assertEquals(3, snapper.minOffset(10, 3, 4), 1e-9);
        // With the flags true and false, snapX returns the origin's x of 13 whatever its argument.
        // The x offset becomes Double.MAX_VALUE and the smallest offset drops to 0.
        GridSnapper fixed = new GridSnapper(new MousePoint(13, 20), true, false, 5, 5);
        assertEquals(13, fixed.snapX(100), 0);
        assertEquals(Double.MAX_VALUE, fixed.computeOffsets(10, 3, 0).getX(), 0);
        assertEquals(0, fixed.minOffset(10, 3, 0), 1e-9);
    }

    @Test
    public void guidesCoverWhatTheyPaint() {
        MouseGuideContext context = new MouseGuideContext(new MousePoint(100, 100));
        Drawable[] guides = {context.horizontalGuide(new MousePoint(150, 130)), context.verticalGuide(new MousePoint(150, 130))};
        for (int i = 0; i < guides.length; i++) {
            // A new TYPE_INT_ARGB image is fully transparent, so any nonzero pixel was painted by
            // the guide.
            BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.black);
            guides[i].paint(g);
            Rectangle bounds = guides[i].getBounds();
            // A one-pixel margin is allowed around the reported bounds. Requiring more than 100
            // painted pixels keeps a guide that paints nothing from passing.
            bounds.grow(1, 1);
            int inside = 0;
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 400; y++) {
                    if (image.getRGB(x, y) != 0) {
                        assertTrue(x + "," + y, bounds.contains(x, y));
                        inside++;
                    }
                }
            }
            assertTrue(inside > 100);
        }
    }

    @Test
    public void handleStateMovesTheLabelThroughItsLocator() {
        final List asked = new ArrayList();
        // The locator records the owner of the source port it is asked about and places bounds at
        // the origin with the given size. computePosition turns the bounds' x into the position.
        PortLocator locator = new PortLocator() {
            public boolean isRotated() {
                return true;
            }

            public Bounds computeBounds(Point2D size, EdgeRealizer realizer, Port s, Port t, Position p) {
                asked.add(s.getOwner());
                return new Bounds(0, 0, size.getX(), size.getY());
            }

            public Position computePosition(Bounds b, EdgeRealizer r, Position p, byte mode) {
                return new Position(b.getX());
            }
        };
        f.graph.getRealizer(f.edge).addLabel("e");
        EdgeLabel label = f.graph.getRealizer(f.edge).getLabel(0);
        f.view.setZoom(2);
        HandleParams params = new HandleParams(10, 10, new MousePoint(100, 50), new Bounds(0, 0, 30, 10),
                locator, new Position(0), new Position(Math.PI / 2), new EditContext(f.view, 4));
        // The mouse moves from the handle's start (10, 10) to (15, 12), a shift of (5, 2), so
        // bounds starting at (100, 50) move to (105, 52). The zoom of 2 is taken from the view.
        HandleState state = params.startMove(new HandleEvent(15, 12, label));
        assertEquals(105, state.bounds.getX(), 1e-9);
        assertEquals(52, state.bounds.getY(), 1e-9);
        assertEquals(-Math.PI / 2, state.bounds.getAngle(), 1e-9);
        assertEquals(2, state.getZoom(), 1e-9);
        assertEquals(30, state.computeBounds().getWidth(), 0);
        assertEquals(Arrays.asList(f.a), asked);
        // updatePosition runs the locator's computePosition, which wraps the bounds' x, so the
        // position reads 105.
        state.updatePosition();
        assertEquals(105, state.position.getAngle(), 1e-9);
        MousePoint p = state.convertPoint(f.graph.getRealizer(f.a));
        assertEquals(f.view.toViewX(105), p.getX(), 0);
    }

    @Test
    public void coordinateKeysSortByValueAndMakeHandles() {
        // CoordinateKeys compare by value, so sorting puts -1 before 3. The handle made from key 3
        // keeps that value and the reversed flag passed in.
        List keys = new ArrayList(Arrays.asList(new CoordinateKey(3, null, null), new CoordinateKey(-1, null, null)));
        Collections.sort(keys);
        assertEquals(-1, ((CoordinateKey) keys.get(0)).value, 0);
        CoordinateHandle handle = (CoordinateHandle) ((CoordinateKey) keys.get(1)).createHandle(true);
        assertEquals(3, handle.value, 0);
        assertTrue(handle.reversed);
    }

    @Test
    public void animationsMoveBoundsAndPointsTheShorterWay() {
        BoundsFactory factory = new BoundsFactory(null, 0);
        Bounds from = new Bounds(0, 0, 10, 10);
        from.setAngle(Math.toRadians(350));
        Bounds to = new Bounds(100, 50, 20, 20);
        to.setAngle(Math.toRadians(10));
        Bounds current = factory.createBounds(from, to);
        BlendedPoint point = (BlendedPoint) factory.createPoint(new MousePoint(0, 0), new MousePoint(10, 20));
        assertSame(factory, point.getMapper());
        // 350 and 10 degrees are 20 degrees apart across zero, so halfway the angle is 0, not the
        // 180 a plain average gives. At the same step x reads 50 on its way from 0 to 100, and the
        // point reads (5, 10).
        factory.update(0.5);
        assertEquals(50, current.getX(), 1e-9);
        assertEquals(0, current.getAngle(), 1e-9);
        assertEquals(5, point.x, 1e-9);
        assertEquals(10, point.y, 1e-9);
        factory.update(1);
        assertEquals(20, current.getWidth(), 0);
        assertEquals(Math.toRadians(10), current.getAngle(), 1e-9);
    }

    @Test
    public void highlightAndElementStatesAddTheirDrawablesForTheRun() {
        final List heard = new ArrayList();
        ElementListener listener = new ElementListener() {
            public void elementAdded(Drawable d) {
                heard.add("+" + d.getClass().getSimpleName());
            }

            public void elementRemoved(Drawable d) {
                heard.add("-" + d.getClass().getSimpleName());
            }
        };
        EditMode mode = new EditMode();
        BoundsHighlightState highlight = new BoundsHighlightState(f.view, f.graph, false, null, 0, listener, mode);
        highlight.initialize();
        assertEquals(1, f.graph.getDrawables().size());
        assertEquals(new Rectangle(-10, -10, 420, 320), ((Drawable) f.graph.getDrawables().get(0)).getBounds());
        highlight.update(0.5);
        highlight.hide();
        assertTrue(f.graph.getDrawables().isEmpty());

        EdgeDescriptor edge = new EdgeDescriptor(new MousePoint(0, 0), new MousePoint(100, 0), null, null);
        GraphElementInitializer init = new GraphElementInitializer(f.view, f.graph, edge, null, 0, listener, mode);
        // Playing the initializer adds and removes a ViewSnapshot and then a GraphElement,
        // reported through the listener. It leaves nothing in the mode's elements or the graph's
        // drawables.
        new app.graph.anim.AnimationPlayer(true).animate(init);
        assertEquals(Arrays.asList("+ViewSnapshot", "-ViewSnapshot", "+GraphElement", "-GraphElement"), heard);
        assertTrue(mode.elements.isEmpty());
        assertTrue(f.graph.getDrawables().isEmpty());

        f.view.setZoom(2);
        highlight = new BoundsHighlightState(f.view, f.graph, true, null, 0, null, mode);
        highlight.initialize();
        highlight.update(0);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        ((Drawable) f.graph.getDrawables().get(0)).paint(image.createGraphics());
        // The low byte of an RGB int is the blue channel, so the painted pixel at (60, 30) must be
        // strongly blue.
        assertTrue((image.getRGB(60, 30) & 0xff) > 200);
    }

    @Test
    public void pathSegmentsFormTheEdgePath() {
        PathSegments path = f.graph.getRealizer(f.edge).getPathSegments();
        assertEquals(2, path.size());
        GeneralPath gp = new GeneralPath();
        // Reversing the two-segment path starts it at x 200 and draws back toward x 20.
        path.reversed().appendTo(gp);
        double[] c = new double[6];
        PathIterator it = gp.getPathIterator(null);
        assertEquals(PathIterator.SEG_MOVETO, it.currentSegment(c));
        assertEquals(200, c[0], 1e-6);
        it.next();
        assertEquals(PathIterator.SEG_LINETO, it.currentSegment(c));
        assertEquals(20, c[0], 1e-6);
        float[] fc = new float[4];
        assertEquals(2, path.copy().readFloatCoords(fc));
        assertEquals(200, fc[2], 1e-6);

        PathSegment segment = new PathSegment();
        segment.kind = 1;
        segment.pointX = 2;
        segment.pointY = 3;
        double[] d = new double[2];
        // A kind 1 segment yields one transformed point, and scaling by 10 maps y 3 to 30.
        assertEquals(1, segment.getTransformedCoordinates(d, AffineTransform.getScaleInstance(10, 10)));
        assertEquals(30, d[1], 0);
    }

    @Test
    public void helpersCaptureErrorsTrackItemsAndRepaintAfterPrinting() throws Exception {
        final RuntimeException boom = new RuntimeException("boom");
        // TaskRunner.run returns the RuntimeException the task throws, and null when the task ends
        // normally.
        assertSame(boom, new TaskRunner().run(new Runnable() {
            public void run() {
                throw boom;
            }
        }));
        assertNull(new TaskRunner().run(new Runnable() {
            public void run() {
            }
        }));

        final List heard = new ArrayList();
        new ItemTracker(new ItemTracker.ItemListener() {
            public void itemStarted(HotSpotTarget item) {
                heard.add("start");
            }

            public void itemFinished(HotSpotTarget item) {
                heard.add("finish");
            }
        }).play(new HotSpotTarget(), new BoundsFactory(null, 0));
        assertEquals(Arrays.asList("start", "finish"), heard);

        final List repainted = new ArrayList();
        javax.swing.JPanel preview = new javax.swing.JPanel() {
            public void repaint() {
                repainted.add("preview");
            }
        };
        BufferedImage page = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        assertEquals(java.awt.print.Printable.PAGE_EXISTS, new PrintJob(f.view, preview).print(page.getGraphics(), new java.awt.print.PageFormat(), 0));
        // invokeAndWait with an empty task returns only after events queued earlier on the event
        // dispatch thread have run. This way a repaint that print queued there has run before the
        // check.
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertTrue(repainted.contains("preview"));
        // Only page 0 exists; page 1 gives NO_SUCH_PAGE.
        assertEquals(java.awt.print.Printable.NO_SUCH_PAGE, new PrintJob(f.view, preview).print(page.getGraphics(), new java.awt.print.PageFormat(), 1));
    }
}
