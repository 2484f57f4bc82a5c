package app.graph.naming;

/**
 * A signal and the event it carries; Ordering sorts signals by that event's value.
 */
public class Signal {
    private final Event event;

    public Signal(Object source, Context ctx, Comparable value) {
        this.event = new Event(source, ctx, value);
    }

    public Event getEvent() {
        return event;
    }

    public static class Event extends GraphEvent {
        Event(Object src, Context ctx, Comparable val) {
            super(src, ctx, val);
        }

        public Comparable getValue() {
            return (Comparable) super.getValue();
        }
    }
}
