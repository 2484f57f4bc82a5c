package app.graph.view;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates one iterator and then the other: the first one first, or the second one first when
 * secondFirst is set.
 */
class ChainedIterator implements Iterator {
    private final Iterator head;
    private final Iterator tail;

    ChainedIterator(Iterator first, Iterator second, boolean secondFirst) {
        head = secondFirst ? second : first;
        tail = secondFirst ? first : second;
    }

    public boolean hasNext() {
        return head.hasNext() || tail.hasNext();
    }

    public Object next() {
        if (head.hasNext()) {
            return head.next();
        }
        if (tail.hasNext()) {
            return tail.next();
        }
        throw new NoSuchElementException();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
