/*
 * Orders Signal objects by comparing their events' values with compareTo; any other argument type
 * throws ClassCastException.
 */
package app.graph.naming;

import java.util.Comparator;

class NameComparator implements Comparator {
    private final Ordering ordering;

    NameComparator(Ordering o) {
        this.ordering = o;
    }

    public int compare(Object a, Object b) {
        Signal s1 = (Signal) a;
        Signal s2 = (Signal) b;
        return s1.getEvent().getValue().compareTo(s2.getEvent().getValue());
    }
}
