package app.graph.view;

import java.awt.Cursor;
import java.awt.geom.Point2D;

import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

/**
 * Navigation <code>InputHandler</code> for a <code>Graph</code>.
 * Pans the visible area with the left mouse button and zooms it with the
 * right mouse button, unless a popup handler is set.
 */
public class NavigationMouseHandler extends InputHandler {
	
	private int startX;
	private int startY;
	private double px;
	private double py;
	private Timer zoomTimer;
	private DragZoomTask zoomTask;
	private AbstractPopupMouseHandler popupHandler;
	private int savedVerticalPolicy;
	private int savedHorizontalPolicy;
	private Cursor savedCursor;
	private Cursor navigationCursor;
	private Cursor panCursor;
	private boolean scrollBarsHidden = true;
	
	public NavigationMouseHandler(ModeOwner parent)	{
		super(parent);
		initCursors();
	}
	
	public NavigationMouseHandler()	{
		initCursors();
	}
	
	private void initCursors() {
		
		setModeName("NAVIGATION_MODE");
		
		setNavigationCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		setPanCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		// Created without a view. The view is supplied when a zoom starts.
		zoomTask = new DragZoomTask(null, 0,0);
		
	}
	/**
	 * Saves the scroll bar policies and cursor on activation and restores them on deactivation.
	 */
	public void activate( boolean on ) {
		super.activate( on );
		if( on ) {
			savedVerticalPolicy = view.getVerticalScrollBarPolicy();
			savedHorizontalPolicy = view.getHorizontalScrollBarPolicy();
			savedCursor = view.getViewCursor();
			if( scrollBarsHidden ) {
				view.setScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
			}
			view.setViewCursor( navigationCursor );
			view.updateView();
		} else {
			view.setScrollBarPolicy( savedVerticalPolicy, savedHorizontalPolicy );
			view.setViewCursor( savedCursor );
			view.updateView();
		}
	}
	
	/**
	 * Returns whether the scroll bars are hidden while the mode is active.
	 * Default value is <code>true</code>
	 */
	public boolean isScrollBarsHidden() {
		return scrollBarsHidden;
	}
	
	public void setScrollBarsHidden( boolean hiddenScrollBars ) {
		this.scrollBarsHidden = hiddenScrollBars;
	}
	
	/**
	 * Returns the optional {@link app.graph.view.AbstractPopupMouseHandler} delegate
	 */
	public AbstractPopupMouseHandler getPopupHandler() {
		return popupHandler;
	}
	
	/**
	 * Sets an instance of a {@link app.graph.view.AbstractPopupMouseHandler} delegate
	 * to show context menus for mouse right clicks instead of zooming.
	 */
	public void setPopupHandler( AbstractPopupMouseHandler popupHandler ) {
		app.util.Log.debug(this, "setting the popup");
		this.popupHandler = popupHandler;
	}
	
	
	/**
	 * Starts panning the <code>Graph</code>.
	 */
	public void mousePressedLeft(double x, double y) {
		// Records the press position in screen pixels and the view centre in world units. Dragging
		// is measured from both.
		startX = currentX;
		startY = currentY;
		Point2D center = view.getCenter();
		px = center.getX();
		py = center.getY();
		view.setViewCursor(panCursor);
	}
	
	/**
	 * Starts zooming the <code>Graph</code>.
	 */
	public void mousePressedRight(double x, double y) {
		// With a popup handler set, the right button opens menus instead of zooming.
		if( getPopupHandler() == null ) {
			startX = currentX;
			startY = currentY;
			
			zoomTask.start(view, x, y);
			
			
			// Fires every 20 ms while the button is held. Coalescing merges ticks that pile up.
			zoomTimer = new javax.swing.Timer(20, zoomTask);
			zoomTimer.setCoalesce(true);
			zoomTimer.setDelay(20);
			zoomTimer.setInitialDelay(20);
			zoomTimer.setRepeats(true);
			
			
			zoomTask.captureState();
			
			zoomTimer.start();
		} else {
			dispatchPopup( getPopupHandler(), event, null, null );
		}
	}
	
	public void mouseReleasedRight(double x, double y) {
		// Runs only if a zoom was started. Clearing the timer makes repeated releases do nothing.
		if( getPopupHandler() == null && zoomTimer != null ) {
			zoomTimer.stop();
			zoomTask.finish();
			zoomTimer = null;
		}
	}
	
	/**
	 * Restores the navigation cursor after panning.
	 */
	public void mouseReleasedLeft(double x, double y) {
		view.setViewCursor(navigationCursor);
	}
	
	/**
	 * Handles dragging the mouse while the navigation mode is active.
	 */
	public void mouseDraggedLeft(double x, double y) {
		// Pixel deltas are divided by the zoom to get world units. Example: a 100 px drag at zoom
		// 2 moves the centre 50 units the opposite way.
		final double dx = currentX - startX;
		final double dy = currentY - startY;
		view.setCenter(px - dx / view.getZoom(), py - dy / view.getZoom());
		view.updateView();
	}
	
	
	public void mouseDraggedRight(double x, double y)
	{
		if( getPopupHandler() == null && zoomTimer != null ) {
			// Runs only while the press's zoom goes on. Restarts from the press point on every
			// event and applies the total displacement, not the step since the last event.
			zoomTask.start(view, view.toWorldX(startX), view.toWorldY(startY));
			zoomTask.captureState();
			zoomTask.moveBy((currentX - startX) / view.getZoom(), (currentY - startY) / view.getZoom());
		}
	}
	
	public Cursor getNavigationCursor() {
		return navigationCursor;
	}
	
	public void setNavigationCursor(Cursor navigationCursor) {
		this.navigationCursor = navigationCursor;
	}
	
	public Cursor getPanCursor() {
		return panCursor;
	}
	
	public void setPanCursor(Cursor panCursor) {
		this.panCursor = panCursor;
	}
	
	public DragZoomTask getZoomTask() {
		return zoomTask;
	}

}
