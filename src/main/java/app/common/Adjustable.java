package app.common;

/**
 * A value that can be increased and decreased by a step.
 */
public interface Adjustable {
    void increase(double scale);

    void decrease(double scale);
}
