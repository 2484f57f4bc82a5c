package app.graph.view;

/**
 * Creates a {@link HistoryModel} for a realizer at a given position.
 */
public interface LocatorFactory
{
	/**
	 * Returns the model created for the given realizer at the given coordinates.
	 * @param realizer  The realizer for which the model is created.
	 * @param mode      The edit mode.
	 * @param x         The x-coordinate.
	 * @param y         The y-coordinate.
	 * @param view      The view context.
	 */
	HistoryModel createLocator(HotSpotTarget realizer, EditMode mode, double x, double y, ViewContext view);
}
