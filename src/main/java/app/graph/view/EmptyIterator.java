/*
 * An iterator that is always exhausted: hasNext is false, next throws NoSuchElementException and
 * remove is unsupported.
 */
package app.graph.view;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates nothing.
 */
final class EmptyIterator implements Iterator {
    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new NoSuchElementException();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
