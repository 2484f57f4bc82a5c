package app.util;

/**
 * The library's version, as written into the files it produces.
 */
public final class Version {
    private Version() {
    }

    public static String getVersion() {
        return "1.0";
    }
}
