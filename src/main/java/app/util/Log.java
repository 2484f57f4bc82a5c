/*
 * Static logging helpers over the java.util.logging logger named "app".
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The library's log, written through java.util.logging.
 */
public final class Log {
    /**
     * One shared logger, whose level and handlers decide whether warnings and debug lines appear.
     */
    private static final Logger LOGGER = Logger.getLogger("app");

    private Log() {
    }

    public static void warn(String message) {
        LOGGER.warning(message);
    }

    public static void debug(Object source, String message) {
        // Debug lines go out at FINE, prefixed with the source's string form and a colon, so a
        // null source gives "null: " followed by the message.
        LOGGER.log(Level.FINE, source + ": " + message);
    }
}
