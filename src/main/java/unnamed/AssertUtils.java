package unnamed;

/**
 * Assertions of the app's code: a false condition is reported through ErrorReporter as a failed
 * assertion (with the caller's location, or with the given message).
 */
public class AssertUtils {

    public static void assertFailed(boolean condition) {
        if (!condition) {
            ErrorReporter.assertFailed(true);
        }
    }

    public static void check(boolean condition) {
        if (!condition) {
            ErrorReporter.assertFailed(true);
        }
    }

    public static void check(boolean condition, String message) {
        report(condition, message);
    }

    public static void report(boolean condition, String message) {
        if (!condition) {
            ErrorReporter.report(true, message);
        }
    }

    public static void flush() {
        ErrorReporter.flush();
    }

    public static String getAssertionStack() {
        return ErrorReporter.getAssertionStack();
    }
}
