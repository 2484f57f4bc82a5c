package app.graph.view;

import java.util.Iterator;

import app.view.grouping.GraphInfo;

/**
 * Creates iterators for a graph, depending on the given flags and, if
 * present, the {@link GraphInfo} of the graph.
 */
public class IteratorFactory implements IteratorProvider {

	/**
	 * A single shared instance is returned whenever the flags match neither mask.
	 */
	private static final Iterator EMPTY_ITERATOR = new EmptyIterator();

	private boolean reversed = false;
	private boolean enabled = true;
	private boolean strict = false;


	/**
	 * Returns whether or not this provider will reverse
	 * the returned iterator.
	 */
	public boolean getReversed() {
		return reversed;
	}

	/**
	 * Sets whether or not this provider will reverse
	 * the returned iterator.
	 */
	public void setReversed(final boolean reversed) {
		this.reversed = reversed;
	}

	/**
	 * Returns whether the {@link GraphInfo} of the graph, if present, is
	 * used for the created iterators.
	 */
	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * Sets whether the {@link GraphInfo} of the graph, if present, is
	 * used for the created iterators.
	 */
	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Returns whether or not this factory will strictly adhere to the
	 * information provided by the {@link GraphInfo} and the iterate flags.
	 */
	public boolean getStrict() {
		return strict;
	}


	/**
	 * Sets whether or not this factory will strictly adhere to the information
	 * provided by the {@link GraphInfo} and the iterate flags.
	 */
	public void setStrict(final boolean strict) {
		this.strict = strict;
	}

	/**
	 * Creates a forward iterator for the given graph with respect to the
	 * given flags.
	 */
	public Iterator iterate(final Graph graph, final int flags) {
		return createIterator(graph, flags, true);
	}

	/**
	 * Creates an iterator in the opposite direction for the given graph with
	 * respect to the given flags.
	 */
	public Iterator iterateOpposite(final Graph graph, final int flags) {
		return createIterator(graph, flags, false);
	}

	private Iterator createIterator(final Graph graph, final int flags, final boolean forward) {
		final GraphInfo info = GraphInfo.of(graph);
		// The flags are tested against two disjoint masks: both matching gives a combined
		// iterator, only one gives that group's iterator alone.
		if ((flags & 0x51) != 0 && (flags & 0x2e) != 0) {
			// In strict mode with a GraphInfo, the enabled setting is ignored and the iterator is
			// chosen by reversed and direction alone.
			if (info != null && strict) {
				if (reversed) {
					if (forward) {
						return new NodeTask(graph, info, flags);
					} else {
						return new ReverseIterator(graph, info, flags);
					}
				} else {
					if (forward) {
						return new SelectedForwardIterator(graph, info, flags);
					} else {
						return new ForwardIterator(graph, info, flags);
					}
				}
			} else if (info != null && enabled) {
				// The third argument is true exactly when reversed and forward differ, for example
				// reversed false and forward true.
				return new ChainedIterator(
						new NodeChildIterator(graph, info, flags, forward),
						new CandidateIterator(graph, flags, forward),
						reversed ^ forward);
			} else {
				// Without a GraphInfo, or with enabled false, the info-free NodeChildIterator is
				// used.
				return new ChainedIterator(
						new NodeChildIterator(graph, flags, forward),
						new CandidateIterator(graph, flags, forward),
						reversed ^ forward);
			}
		} else if ((flags & 0x51) != 0) {
			if (info != null && enabled) {
				return new NodeChildIterator(graph, info, flags, forward);
			} else {
				return new NodeChildIterator(graph, flags, forward);
			}

		} else if ((flags & 0x2e) != 0) {
			return new CandidateIterator(graph, flags, forward);
		} else {
			return EMPTY_ITERATOR;
		}
	}

}
