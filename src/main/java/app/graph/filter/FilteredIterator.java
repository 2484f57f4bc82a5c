/*
 * Wraps an iterator and skips elements the filter rejects, looking ahead by one element to answer
 * hasNext.
 */
package app.graph.filter;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the objects of another iterator that the filter accepts.
 */
public class FilteredIterator implements Iterator {
    private final Iterator source;
    private final ObjectFilter filter;
    /**
     * Holds the accepted element found ahead; ready tells whether it is still unreturned.
     */
    private Object next;
    private boolean ready;

    public FilteredIterator(Iterator source, ObjectFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    public boolean hasNext() {
        // Repeated hasNext calls pull nothing more once ready is set, so they return the same
        // answer.
        while (!ready && source.hasNext()) {
            Object candidate = source.next();
            if (filter.accept(candidate)) {
                next = candidate;
                ready = true;
            }
        }
        return ready;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
