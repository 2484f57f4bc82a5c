package app.graph.view;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.ScrollPaneConstants;

/**
 * Shows a view graph on its canvas at a zoom and a view point, the world point at the canvas's
 * upper-left corner. Changes of either are reported as "Zoom" and "ViewPoint" property
 * changes and repaint the canvas. The modes installed on the view get the canvas's mouse events.
 */
public class GraphView extends JPanel implements DiagramHost, EditorContext, ZoomController {
    private final Graph graph;
    private final CanvasComponent canvas;
    private final List modes = new ArrayList();
    private final List overlays = new ArrayList();
    private double zoom = 1;
    private double viewX;
    private double viewY;
    private Rectangle2D worldRect = new Rectangle2D.Double();
    private int verticalPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
    private int horizontalPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
    private Object iteratorSource;
    private double detailThreshold = 0.5;

    public GraphView(Graph graph) {
        this(graph, new CanvasComponent());
    }

    protected GraphView(Graph graph, CanvasComponent canvas) {
        super(new BorderLayout());
        this.graph = graph;
        this.canvas = canvas;
        add(canvas, BorderLayout.CENTER);
        graph.addView(this);
    }

    public Graph getGraph() {
        return graph;
    }

    public CanvasComponent getCanvasComponent() {
        return canvas;
    }

    public Dimension getCanvasSize() {
        return canvas.getSize();
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        double old = this.zoom;
        this.zoom = zoom;
        firePropertyChange("Zoom", old, zoom);
        updateView();
    }

    public Point2D getViewPoint() {
        return new Point2D.Double(viewX, viewY);
    }

    public void setViewPoint(double x, double y) {
        Point2D old = getViewPoint();
        viewX = x;
        viewY = y;
        firePropertyChange("ViewPoint", old, getViewPoint());
        updateView();
    }

    /**
     * The world point at the middle of the canvas.
     */
    public Point2D getCenter() {
        Dimension size = getCanvasSize();
        return new Point2D.Double(viewX + size.width / (2 * zoom), viewY + size.height / (2 * zoom));
    }

    public void setCenter(double x, double y) {
        Dimension size = getCanvasSize();
        setViewPoint(x - size.width / (2 * zoom), y - size.height / (2 * zoom));
    }

    /**
     * The world area the view may show.
     */
    public void setWorldRect(double x, double y, double width, double height) {
        Rectangle2D old = worldRect;
        worldRect = new Rectangle2D.Double(x, y, width, height);
        firePropertyChange("Bounds", old, worldRect);
    }

    public Rectangle2D getWorldRect() {
        return worldRect;
    }

    public double toWorldX(int x) {
        return x / zoom + viewX;
    }

    public double toWorldY(int y) {
        return y / zoom + viewY;
    }

    public int toViewX(double x) {
        return (int) Math.round((x - viewX) * zoom);
    }

    public int toViewY(double y) {
        return (int) Math.round((y - viewY) * zoom);
    }

    /**
     * Zooms and centers the view so that the graph fits the canvas with a margin of 10.
     */
    public void fitContent() {
        fitContent(false);
    }

    public void fitContent(boolean animated) {
        Rectangle box = graph.getBoundingBox();
        Dimension size = getCanvasSize();
        double zoom = getZoom();
        if (box.width > 0 && box.height > 0 && size.width > 20 && size.height > 20) {
            zoom = Math.min((size.width - 20) / (double) box.width, (size.height - 20) / (double) box.height);
        }
        setZoomAndCenter(zoom, new Point2D.Double(box.getCenterX(), box.getCenterY()), animated);
    }

    /**
     * Sets zoom and center at once, or moves there over a short animation.
     */
    public void setZoomAndCenter(final double zoom, final Point2D center, boolean animated) {
        final double fromZoom = getZoom();
        final Point2D from = getCenter();
        AnimationState move = new AnimationState(null, animated ? 300 : 0) {
            public void update(double t) {
                setZoom(fromZoom + (zoom - fromZoom) * t);
                setCenter(from.getX() + (center.getX() - from.getX()) * t, from.getY() + (center.getY() - from.getY()) * t);
            }
        };
        app.graph.anim.AnimationPlayer player = new app.graph.anim.AnimationPlayer(true);
        player.addView(this);
        player.animate(move);
    }

    /**
     * Lets the view show the whole graph after a layout: the world area becomes the graph's
     * bounds with a margin of 20.
     */
    public void beforeLayout() {
        Rectangle box = graph.getBoundingBox();
        setWorldRect(box.x - 20, box.y - 20, box.width + 40, box.height + 40);
    }

    public void updateView() {
        canvas.repaint();
    }

    /**
     * Installs the mode: it hears the canvas's mouse events until it is removed.
     */
    public void addMode(Mode mode) {
        if (modes.contains(mode)) {
            return;
        }
        modes.add(mode);
        if (mode instanceof MouseListener) {
            canvas.addMouseListener((MouseListener) mode);
        }
        if (mode instanceof MouseMotionListener) {
            canvas.addMouseMotionListener((MouseMotionListener) mode);
        }
        mode.activate(true);
    }

    public void removeMode(Mode mode) {
        if (modes.remove(mode)) {
            canvas.removeMouseListener((MouseListener) mode);
            canvas.removeMouseMotionListener((MouseMotionListener) mode);
            mode.activate(false);
        }
    }

    /**
     * Adds a drawable that the canvas paints over the graph, in canvas coordinates, and shows it.
     */
    public void addOverlay(Drawable overlay) {
        overlays.add(overlay);
        updateView();
    }

    public void removeOverlay(Drawable overlay) {
        overlays.remove(overlay);
    }

    List getOverlays() {
        return overlays;
    }

    public List getModes() {
        return modes;
    }

    public int getVerticalScrollBarPolicy() {
        return verticalPolicy;
    }

    public int getHorizontalScrollBarPolicy() {
        return horizontalPolicy;
    }

    public void setScrollBarPolicy(int vertical, int horizontal) {
        verticalPolicy = vertical;
        horizontalPolicy = horizontal;
    }

    public Cursor getViewCursor() {
        return canvas.getCursor();
    }

    public void setViewCursor(Cursor cursor) {
        canvas.setCursor(cursor);
    }

    /**
     * Shows the menu on the canvas at the world point.
     */
    public void showPopupAt(JPopupMenu popup, double x, double y) {
        popup.show(canvas, toViewX(x), toViewY(y));
    }

    /**
     * An IteratorSource, when set, supplies the elements hit tests look at.
     */
    public Object getIteratorSource() {
        return iteratorSource;
    }

    public void setIteratorSource(Object source) {
        iteratorSource = source;
    }

    /**
     * At this zoom and above, hit tests use the source's detailed iterators.
     */
    public double getDetailThreshold() {
        return detailThreshold;
    }
}
