package app.graph.naming;

import java.util.Collections;
import java.util.List;

/**
 * Puts signals in the order of their event's value.
 */
public class Ordering {
    public void sort(List signals) {
        Collections.sort(signals, new NameComparator(this));
    }
}
