package app.graph.view;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The navigation component of a view: buttons that zoom in and out while held, toggle fitting
 * the content and double the zoom, and a slider at 100 times log10 of the zoom that the wheel
 * moves in steps of 10. The zoom stays within the component's range.
 */
public class ZoomContext extends JPanel {
    final GraphView view;
    private final JSlider slider;
    private double minZoom = 0.01;
    private double maxZoom = 100;
    private boolean updating;

    public ZoomContext(final GraphView view) {
        this.view = view;
        slider = new JSlider(-200, 200, (int) (100 * Math.log10(view.getZoom())));
        view.addPropertyChangeListener(new ZoomSliderListener(this, slider));
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (!updating) {
                    updating = true;
                    view.setZoom(Math.max(minZoom, Math.min(maxZoom, Math.pow(10, slider.getValue() / 100.0))));
                    updating = false;
                }
            }
        });
        final app.common.Adjustable adjuster = new ScaleOwner(slider.getModel(), new ScaleOwner.Listener() {
            public void update() {
                view.updateView();
            }
        }).createAdjuster();
        slider.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent e) {
                if (e.getWheelRotation() < 0) {
                    adjuster.increase(10);
                } else {
                    adjuster.decrease(10);
                }
            }
        });
        add(repeating(new ZoomAction(this, 1.25, null)));
        add(repeating(new ZoomAction(this, 0.8, null)));
        add(button(new FitContentAction(this, null)));
        add(button(new DoubleZoomAction(view, "x2")));
        add(slider);
    }

    /**
     * A button that zooms once when pressed and again on the action's timer while held.
     */
    private JButton repeating(final ZoomAction action) {
        final JButton button = button(action);
        button.getModel().addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (button.getModel().isPressed()) {
                    action.zoomTimer.start();
                } else {
                    action.zoomTimer.stop();
                }
            }
        });
        return button;
    }

    /**
     * A button for the action; with no icon it shows the action's short description, or else
     * its name, as text.
     */
    private static JButton button(Action action) {
        JButton button = new JButton(action);
        if (action.getValue(Action.SMALL_ICON) == null && action.getValue(Action.SHORT_DESCRIPTION) != null) {
            button.setText((String) action.getValue(Action.SHORT_DESCRIPTION));
        }
        return button;
    }

    public JSlider getSlider() {
        return slider;
    }

    public double minZoom() {
        return minZoom;
    }

    public double maxZoom() {
        return maxZoom;
    }

    public void setZoomRange(double min, double max) {
        minZoom = min;
        maxZoom = max;
        slider.setMinimum((int) Math.floor(100 * Math.log10(min)));
        slider.setMaximum((int) Math.ceil(100 * Math.log10(max)));
    }

    static boolean isUpdating(ZoomContext context) {
        return context.updating;
    }

    static void setUpdating(ZoomContext context, boolean updating) {
        context.updating = updating;
    }
}
