package app.graph.view;

/**
 * Creates a {@link HistoryModel} for a realizer at a given position.
 */
public interface LocatorFactory
{
	/**
	 * Returns the model created for the given realizer at the given coordinates.
	 * @param connector The realizer for which the model is created.
	 * @param location  The edit mode.
	 * @param x         The x-coordinate.
	 * @param y         The y-coordinate.
	 * @param view      The view context.
	 */
	HistoryModel createLocator(HotSpotTarget connector, EditMode location, double x, double y, ViewContext view);
}
