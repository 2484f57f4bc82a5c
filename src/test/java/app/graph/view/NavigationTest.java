/*
 * Tests the navigation handlers. NavigationMouseHandler pans on a left drag and zooms continuously
 * on a right drag, and its popup handler takes right presses when one is set. MouseWheelZoomer
 * steps the zoom within limits, around the view point or the pointer, and can animate the change.
 * A ViewHost overview forwards wheel zoom to its main view.
 */
package app.graph.view;

import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import javax.swing.JPopupMenu;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class NavigationTest {
    private final ViewFixture f = new ViewFixture();

    /**
     * Installs a fresh navigation handler as the mode, through a new controller and manager.
     */
    private NavigationMouseHandler install() {
        NavigationMouseHandler nav = new NavigationMouseHandler();
        new ModeController(new ViewManager(f.view)).setMode(nav);
        return nav;
    }

    @Test
    public void leftDragPansAndRightDragZoomsUntilRelease() throws Exception {
        f.view.setZoom(2);
        f.view.setCenter(100, 100);
        NavigationMouseHandler nav = install();
        // While the handler is installed the vertical scrollbar is suppressed, and removeMode at
        // the end restores AS_NEEDED.
        assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, f.view.getVerticalScrollBarPolicy());
        f.send(MouseEvent.MOUSE_PRESSED, 100, 100, false);
        assertEquals(Cursor.MOVE_CURSOR, f.view.getViewCursor().getType());
        // At zoom 2, a drag of (+100, -40) pixels moves the world by (50, -20) under the pointer,
        // so the center shifts the opposite way: 100 - 50 = 50 and 100 + 20 = 120.
        f.send(MouseEvent.MOUSE_DRAGGED, 200, 60, false);
        assertEquals(50, f.view.getCenter().getX(), 1e-9);
        assertEquals(120, f.view.getCenter().getY(), 1e-9);
        f.send(MouseEvent.MOUSE_RELEASED, 200, 60, false);
        assertEquals(Cursor.DEFAULT_CURSOR, f.view.getViewCursor().getType());

        f.send(MouseEvent.MOUSE_PRESSED, 200, 150, true);
        // The right-drag zoom advances over time, so the test sleeps and flushes the event thread
        // before reading it; the world x under the pressed pixel must stay fixed.
        double pressX = f.view.toWorldX(200);
        f.send(MouseEvent.MOUSE_DRAGGED, 200, 50, true);
        Thread.sleep(150);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        double zoomed = f.view.getZoom();
        assertTrue("zoomed in: " + zoomed, zoomed > 2);
        assertEquals(pressX, f.view.toWorldX(200), 1e-6);
        f.send(MouseEvent.MOUSE_RELEASED, 200, 50, true);
        Thread.sleep(80);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // Two reads taken 80 ms apart after the release must agree, which shows that zooming
        // stopped.
        double stopped = f.view.getZoom();
        Thread.sleep(80);
        assertEquals(stopped, f.view.getZoom(), 0);

        f.view.removeMode(nav);
        assertEquals(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, f.view.getVerticalScrollBarPolicy());
    }

    @Test
    public void rightPressShowsThePopupHandlersMenuInstead() {
        NavigationMouseHandler nav = install();
        final JPopupMenu menu = new JPopupMenu();
        menu.add("paper");
        nav.setPopupHandler(new AbstractPopupMouseHandler() {
            public JPopupMenu getPaperPopup(double x, double y) {
                return menu;
            }
        });
        // With a popup handler set, a right press opens its paper menu and installs the handler
        // instead of starting a zoom.
        f.send(MouseEvent.MOUSE_PRESSED, 390, 290, true);
        assertSame(menu, f.shownPopup);
        assertEquals(1, f.view.getZoom(), 0);
        assertTrue(f.view.getModes().get(0) instanceof AbstractPopupMouseHandler);
    }

    private MouseWheelEvent wheel(int rotation, int modifiers) {
        return new MouseWheelEvent(f.view.getCanvasComponent(), MouseEvent.MOUSE_WHEEL, 0, modifiers, 100, 50, 0,
                false, MouseWheelEvent.WHEEL_BLOCK_SCROLL, 1, rotation);
    }

    @Test
    public void wheelZoomsWithinLimitsKeepingTheViewPointOrThePointer() {
        MouseWheelZoomer zoomer = new MouseWheelZoomer();
        zoomer.attach(f.view);
        assertEquals(1, f.view.getCanvasComponent().getMouseWheelListeners().length);
        // One notch multiplies the zoom by 0.8 while the view point stays at 0; with CTRL the
        // reverse notch zooms about the pointer, dividing back by 0.8 to 1 and keeping the world x
        // under pixel 100.
        zoomer.mouseWheelMoved(wheel(1, 0));
        assertEquals(0.8, f.view.getZoom(), 1e-9);
        assertEquals(0, f.view.getViewPoint().getX(), 1e-9);
        assertEquals(-20, f.view.getWorldRect().getX(), 1e-9);
        assertEquals(220 + 40, f.view.getWorldRect().getWidth(), 1e-9);

        double x = f.view.toWorldX(100);
        zoomer.mouseWheelMoved(wheel(-1, InputEvent.CTRL_MASK));
        assertEquals(1, f.view.getZoom(), 1e-9);
        assertEquals(x, f.view.toWorldX(100), 1e-9);

        // Inversion flips the direction so that the notch zooms in, and the maximum of 1.1 caps
        // the step.
        zoomer.setInverted(true);
        zoomer.setMaxZoom(1.1);
        zoomer.mouseWheelMoved(wheel(1, 0));
        assertEquals(1.1, f.view.getZoom(), 1e-9);

        zoomer.setInverted(false);
        zoomer.setMinZoom(0.01);
        // With centerZoom the expected zoom is the smaller of the two ratios, 390 / 220 ≈ 1.77
        // against 290 / 40 = 7.25, in either wheel direction; an empty graph falls back to a plain
        // 0.8 step.
        zoomer.setCenterZoom(true);
        zoomer.mouseWheelMoved(wheel(1, 0));
        assertEquals(Math.min(390.0 / 220, 290.0 / 40), f.view.getZoom(), 1e-9);
        zoomer.setInverted(true);
        zoomer.mouseWheelMoved(wheel(-1, 0));
        assertEquals(Math.min(390.0 / 220, 290.0 / 40), f.view.getZoom(), 1e-9);
        GraphView empty = new GraphView(new ViewGraph());
        zoomer.mouseWheelMoved(new MouseWheelEvent(empty.getCanvasComponent(), MouseEvent.MOUSE_WHEEL, 0, 0, 10, 10, 0,
                false, MouseWheelEvent.WHEEL_BLOCK_SCROLL, 1, -1));
        assertEquals(0.8, empty.getZoom(), 1e-9);
    }

    @Test
    public void smoothZoomPlaysAnAnimation() throws Exception {
        MouseWheelZoomer zoomer = new MouseWheelZoomer();
        zoomer.setSmoothing(true);
        zoomer.attach(f.view);
        zoomer.mouseWheelMoved(wheel(1, 0));
        // Smoothing plays the zoom as an animation that shows one overlay while it runs; after
        // about 500 ms and an event-thread flush, the overlay is gone.
        assertEquals(1, f.view.getOverlays().size());
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertTrue(f.view.getOverlays().isEmpty());
    }

    @Test
    public void overviewWheelZoomsTheMainViewWhenAllowed() {
        ViewHost overview = new ViewHost(f.view);
        MouseWheelEvent e = new MouseWheelEvent(overview.getCanvasComponent(), MouseEvent.MOUSE_WHEEL, 0, 0, 10, 10, 0,
                false, MouseWheelEvent.WHEEL_BLOCK_SCROLL, 1, -1);
        // The overview ignores the wheel until its "Overview.AllowZooming" property is TRUE, and
        // then one notch up zooms the main view by 1.25, the inverse of 0.8.
        overview.getCanvasComponent().getMouseWheelListeners()[0].mouseWheelMoved(e);
        assertEquals(1, f.view.getZoom(), 0);
        overview.putClientProperty("Overview.AllowZooming", Boolean.TRUE);
        overview.getCanvasComponent().getMouseWheelListeners()[0].mouseWheelMoved(e);
        assertEquals(1.25, f.view.getZoom(), 1e-9);
    }
}
