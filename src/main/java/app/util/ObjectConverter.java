package app.util;

/**
 * Turns values into the strings that StringConverter turns back.
 */
public class ObjectConverter {
    private static final ObjectConverter INSTANCE = new ObjectConverter();

    public static ObjectConverter getInstance() {
        return INSTANCE;
    }

    public String toString(Object value, Class type) {
        return String.valueOf(value);
    }
}
