package app.graph.view;

import java.util.Set;

import app.graph.filter.ObjectFilter;

/**
 * An {@link ObjectFilter} that accepts the objects contained in a set.
 */
class SetFilter implements ObjectFilter {

	private final Set allowed;
	private final ObjectSetHolder holder;

	/**
	 * Creates a new instance of this class using the provided parameter.
	 * @param holder an owner of this set
	 * @param allowedItems a set of allowed items to use by this filter
	 */
	SetFilter(final ObjectSetHolder holder, final Set allowedItems) {
		// The set is stored by reference, so later changes to it change what this filter accepts.
		this.holder = holder;
		this.allowed = allowedItems;
	}


	/**
	 * This method determines whether or not <code>object</code> is
	 * accepted by this <code>ObjectFilter</code>.
	 * @param object an <code>Object</code> to test whether it
	 * is accepted by this filter or not
	 * @return true if the specified object is accepted; false otherwise
	 */
	public boolean accept(final Object object) {
		// Membership follows the set's own equals and hashCode.
		return allowed.contains(object);
	}
}
