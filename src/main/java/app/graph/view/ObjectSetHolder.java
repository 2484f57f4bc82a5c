package app.graph.view;

import app.graph.filter.ObjectFilter;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds a set of objects and filters by it.
 */
public class ObjectSetHolder {
    private final Set objects = new HashSet();

    public Set getObjects() {
        return objects;
    }

    /**
     * Accepts what the held set contains, now and after it changes.
     */
    public ObjectFilter createFilter() {
        return new SetFilter(this, objects);
    }

    /**
     * Accepts what the given set contains.
     */
    public ObjectFilter createFilter(Set members) {
        return new SetMembershipFilter(this, members);
    }
}
