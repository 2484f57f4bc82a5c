/*
 * Delegates to Double.compare, so NaN sorts last and -0.0 before 0.0.
 */
package app.common;

/**
 * Comparisons shared by orderings.
 */
public final class Comparators {
    private Comparators() {
    }

    public static int compare(double a, double b) {
        return Double.compare(a, b);
    }
}
