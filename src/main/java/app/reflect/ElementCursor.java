package app.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks a snapshot of elements: current() is the element at the cursor, next() moves on, and
 * hasMore() tells whether the cursor still stands on one.
 */
public class ElementCursor {
    private final List elements;
    private int position;

    public ElementCursor(Collection elements) {
        this.elements = new ArrayList(elements);
    }

    public boolean hasMore() {
        return position < elements.size();
    }

    public Object current() {
        return elements.get(position);
    }

    public void next() {
        position++;
    }

    public void reset() {
        position = 0;
    }

    public int size() {
        return elements.size();
    }
}
