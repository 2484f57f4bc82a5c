package app.graph.view;

/**
 * Side constants.
 */
public interface Side {
	/**
	 * Side constant that indicates the &quot;<code>top</code>&quot; side.
	 */
	public final static int TOP = 0;

	/**
	 * Side constant that indicates the &quot;<code>right</code>&quot; side.
	 */
	public final static int RIGHT = 1;

	/**
	 * Side constant that indicates the &quot;<code>bottom</code>&quot; side.
	 */
	public final static int BOTTOM = 2;

	/**
	 * Side constant that indicates the &quot;<code>left</code>&quot; side.
	 */
	public final static int LEFT = 3;
}
