package app.graph.view;

import java.awt.geom.Rectangle2D;

/**
 * The interface which should be implemented by all classes that wish to be
 * notified about bounds changes of {@link HotSpotTarget}s.
 */
public interface BoundsListener {
	/**
	 * Notifies this listener about bounds changes.
	 * @param source the {@link HotSpotTarget} that has changed.
	 * @param bounds the new bounds of the <code>HotSpotTarget</code>.
	 */
	void boundsChanged(HotSpotTarget source, Rectangle2D bounds);
}
