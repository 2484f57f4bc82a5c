package app.layout;

/**
 * The size of the area a node is laid out in.
 */
public interface NodeLayout {
    double getWidth();

    double getHeight();
}
