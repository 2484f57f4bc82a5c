/*
 * Covers the zoom buttons, slider and fit-content action of a ZoomContext attached to the fixture
 * view, plus the action and scale adapters. Zoom assertions read the view's zoom after each
 * action, so every step starts from the zoom the one before left behind.
 */
package app.graph.view;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.Action;
import javax.swing.DefaultBoundedRangeModel;
import org.junit.Test;

public class ZoomControlsTest {
    private final ViewFixture f = new ViewFixture();
    private final ZoomContext context = new ZoomContext(f.view);

    @Test
    public void zoomActionsMultiplyWithinTheRangeAndRepeatWhileHeld() {
        // A factor above 1 is labelled Zoom In and one below 1 Zoom Out, while a factor of 0 is
        // rejected.
        ZoomAction in = new ZoomAction(context, 4, null);
        assertEquals("Zoom In", in.getValue(Action.SHORT_DESCRIPTION));
        assertEquals("Zoom Out", new ZoomAction(context, 0.5, null).getValue(Action.SHORT_DESCRIPTION));
        try {
            new ZoomAction(context, 0, null);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Zoom factor must be greater than 0."));
        }
        // From zoom 1, factor 4 gives 4; a second press would give 16 and is capped at 10; factor
        // 0.001 would give 0.01 and is raised to 0.5; doubling then gives 1.
        context.setZoomRange(0.5, 10);
        in.actionPerformed(null);
        assertEquals(4, f.view.getZoom(), 1e-9);
        in.actionPerformed(null);
        assertEquals(10, f.view.getZoom(), 1e-9);
        new ZoomAction(context, 0.001, null).actionPerformed(null);
        assertEquals(0.5, f.view.getZoom(), 1e-9);
        new DoubleZoomAction(f.view, "x2").actionPerformed(null);
        assertEquals(1, f.view.getZoom(), 1e-9);
        final int[] repaints = {0};
        GraphView counted = new GraphView(f.graph, new CanvasComponent() {
            public void repaint() {
                repaints[0]++;
            }
        });
        new DoubleZoomAction(counted, "x2").actionPerformed(null);
        counted.setViewPoint(5, 5);
        // The doubling and the view point change each repaint the canvas once.
        assertEquals(2, repaints[0]);

        javax.swing.JButton button = (javax.swing.JButton) context.getComponent(0);
        ZoomAction held = (ZoomAction) button.getAction();
        // The zoom timer runs only while the button is armed and pressed, so the zoom repeats
        // while the button is held.
        button.getModel().setArmed(true);
        button.getModel().setPressed(true);
        assertTrue(held.zoomTimer.isRunning());
        button.getModel().setPressed(false);
        assertFalse(held.zoomTimer.isRunning());
    }

    @Test
    public void sliderFollowsTheZoomWithoutFeedingBack() {
        f.view.setZoom(10);
        assertEquals(100, context.getSlider().getValue());
        // A zoom of 1e6 pins the slider at 200 while the view keeps 1e6, so moving the slider to
        // follow the zoom writes no zoom back.
        f.view.setZoom(1e6);
        assertEquals(200, context.getSlider().getValue());
        assertEquals(1e6, f.view.getZoom(), 0);
        // Slider value -100 sets zoom 0.1, just as value 100 matches zoom 10.
        context.getSlider().setValue(-100);
        assertEquals(0.1, f.view.getZoom(), 1e-9);
    }

    @Test
    public void fitContentTogglesAndEndsWhenTheViewChangesElsewhere() {
        FitContentAction fit = new FitContentAction(context, null);
        f.view.setZoom(3);
        f.view.setCenter(7, 8);
        fit.actionPerformed(null);
        // Content spans 0 to 220 across and 40 down; with 20 pixels taken from the 400 by 300
        // view, the zoom is min(380/220, 280/40), about 1.73, centred at x = 110. A second call
        // restores zoom 3 and centre (7, 8).
        assertEquals(Math.min(380.0 / 220, 280.0 / 40), f.view.getZoom(), 1e-9);
        assertEquals(110, f.view.getCenter().getX(), 1e-9);
        fit.actionPerformed(null);
        assertEquals(3, f.view.getZoom(), 1e-9);
        assertEquals(7, f.view.getCenter().getX(), 1e-9);

        // Fitting again and then zooming elsewhere ends the fit state, so the next call fits
        // instead of restoring; with animation switched on through the client property it takes at
        // least 250 ms.
        fit.actionPerformed(null);
        f.view.setZoom(2);
        context.putClientProperty("NavigationComponent.AnimateFitContent", "TRUE");
        long start = System.currentTimeMillis();
        fit.actionPerformed(null);
        assertTrue(System.currentTimeMillis() - start >= 250);
        assertEquals(Math.min(380.0 / 220, 280.0 / 40), f.view.getZoom(), 1e-9);
    }

    @Test
    public void actionsDispatchTheirCodeOnTheResolvedTarget() {
        final List calls = new ArrayList();
        ActionOwner owner = new ActionOwner() {
            public Object resolve(ActionEvent event) {
                return event.getSource();
            }

            public void dispatch(byte code, Object target) {
                calls.add(code + ":" + target);
            }
        };
        // The toolbar variant is expected to dispatch code 0 and the plain action code 1, each on
        // the event source the owner resolves.
        owner.createToolbarAction(ActionOwner.SELECT_NODES).actionPerformed(new ActionEvent("t", 0, null));
        Action action = owner.createAction(ActionOwner.SELECT_NODES);
        action.actionPerformed(new ActionEvent("u", 0, null));
        assertEquals(Arrays.asList("0:t", "1:u"), calls);
        assertEquals("SelectNodes", action.getValue(Action.NAME));

        final List updates = new ArrayList();
        DefaultBoundedRangeModel model = new DefaultBoundedRangeModel(50, 0, 0, 100);
        app.common.Adjustable adjuster = new ScaleOwner(model, new ScaleOwner.Listener() {
            public void update() {
                updates.add("u");
            }
        }).createAdjuster();
        // From 50, increasing by 10.4 moves the value by 10 and decreasing by 25 leaves 35; each
        // change calls update once.
        adjuster.increase(10.4);
        adjuster.decrease(25);
        assertEquals(35, model.getValue());
        assertEquals(2, updates.size());
    }
}
