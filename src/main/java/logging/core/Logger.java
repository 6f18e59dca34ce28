/*
 * Thin static front over Timber: debug, d and log all call Timber.d with a format string and
 * arguments, e and error call Timber.e, and error(Throwable) logs an exception. tag returns a
 * Tagged whose log applies that tag.
 */
package logging.core;

import timber.log.Timber;

/**
 * Static logging front for the player modules; every call goes to Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Each call builds a new Tagged; keep one to reuse a tag.
     */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    /** Logger bound to one tag. */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String message, Object... args) {
            // Timber.tag sets the tag for the next call only, so it is chained straight into d
            // here.
            Timber.tag(tag).d(message, args);
        }
    }
}
