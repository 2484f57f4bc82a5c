/*
 * Exercises a GraphView built on the shared ViewFixture graph: conversions between view pixels and
 * world units, the property events fired by the zoom and view point setters, the pixels its canvas
 * paints into an offscreen image, and how ModeController and ViewManager move installed modes
 * between views.
 */
package app.graph.view;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GraphViewTest {
    private final ViewFixture f = new ViewFixture();

    @Test
    public void paintsTheGraphAndReportsZoomAndViewPointChanges() {
        final List changes = new ArrayList();
        f.view.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                if (e.getPropertyName().equals("Zoom") || e.getPropertyName().equals("ViewPoint")) {
                    changes.add(e.getPropertyName());
                }
            }
        });
        f.view.setZoom(2);
        f.view.setViewPoint(-10, -20);
        assertEquals(java.util.Arrays.asList("Zoom", "ViewPoint"), changes);
        // With zoom 2 and view point (-10, -20), world = view / zoom + view point, so 20 / 2 - 10
        // = 0 and 40 / 2 - 20 = 0; the reverse mapping gives (20 + 10) * 2 = 60.
        assertEquals(0, f.view.toWorldX(20), 0);
        assertEquals(0, f.view.toWorldY(40), 0);
        assertEquals(60, f.view.toViewX(20));
        f.view.setCenter(100, 50);
        assertEquals(100, f.view.getCenter().getX(), 1e-9);

        f.view.setZoom(1);
        f.view.setViewPoint(-50, -50);
        // At zoom 1 and view point (-50, -50), image pixel (x, y) shows world (x - 50, y - 50), so
        // (55, 55) samples world (5, 5) and (150, 70) samples world (100, 20).
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        f.view.getCanvasComponent().paint(image.getGraphics());
        assertEquals(new Color(0xFF, 0xCC, 0x00).getRGB(), image.getRGB(55, 55));
        assertEquals(Color.white.getRGB(), image.getRGB(45, 300 - 1));
        assertEquals(Color.black.getRGB(), image.getRGB(150, 70));
        // A pixel counts as dark when its red channel is below 128, and more than five such pixels
        // in the 16 by 8 block are enough, so glyph shapes and antialiasing need not match
        // exactly.
        int dark = 0;
        for (int x = 62; x < 78; x++) {
            for (int y = 60; y < 68; y++) {
                dark += new Color(image.getRGB(x, y)).getRed() < 128 ? 1 : 0;
            }
        }
        assertTrue("label text painted", dark > 5);

        f.b.setHidden(true);
        image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        f.view.getCanvasComponent().paint(image.getGraphics());
        assertEquals(Color.white.getRGB(), image.getRGB(250, 60));
    }

    @Test
    public void modeControllerInstallsPushesAndPopsModesOnTheCurrentView() {
        ViewManager manager = new ViewManager(f.view);
        ModeController controller = new ModeController(manager);
        final List heard = new ArrayList();
        controller.addModeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                heard.add(e.getPropertyName());
            }
        });
        DefaultViewMode plain = new DefaultViewMode();
        NavigationMouseHandler navigation = new NavigationMouseHandler();
        controller.setMode(plain);
        assertEquals(java.util.Arrays.asList(plain), f.view.getModes());
        assertSame(f.view, plain.view);
        // pushMode replaces the installed list instead of appending to it, and popMode restores
        // the mode beneath; set, push and pop each fire one mode event, which gives the three
        // counted below.
        controller.pushMode(navigation);
        assertEquals(java.util.Arrays.asList(navigation), f.view.getModes());
        controller.popMode();
        assertEquals(java.util.Arrays.asList(plain), f.view.getModes());
        assertEquals(3, heard.size());

        GraphView other = new GraphView(f.graph);
        manager.setCurrentView(other);
        assertTrue(f.view.getModes().isEmpty());
        assertEquals(java.util.Arrays.asList(plain), other.getModes());
        assertSame(other, plain.view);

        // Once setController swaps in another manager, changing the old manager's current view no
        // longer moves the mode.
        controller.setController(new ViewManager(f.view));
        manager.setCurrentView(new GraphView(f.graph));
        assertEquals(java.util.Arrays.asList(plain), f.view.getModes());
        assertSame(f.view, plain.view);
    }
}
