package app.util;

/**
 * Turns a string into a value of a given class, through the class's static valueOf(String) or
 * its String constructor.
 */
public class StringConverter {
    private static final StringConverter INSTANCE = new StringConverter();

    public static StringConverter getInstance() {
        return INSTANCE;
    }

    public Object convert(String value, Class type) throws Exception {
        if (type == String.class) {
            return value;
        }
        try {
            return type.getMethod("valueOf", String.class).invoke(null, value);
        } catch (NoSuchMethodException e) {
            return type.getConstructor(String.class).newInstance(value);
        }
    }
}
