package app.reflect;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Elements kept once each, in the order they were added.
 */
public class ElementSet {
    private final Set elements = new LinkedHashSet();

    public void add(Object element) {
        elements.add(element);
    }

    public void remove(Object element) {
        elements.remove(element);
    }

    public ElementCursor cursor() {
        return new ElementCursor(elements);
    }
}
