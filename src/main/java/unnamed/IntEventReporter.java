/*
 * Three static methods that take an int resource id and have empty bodies.
 */
package unnamed;

public class IntEventReporter {
    public static void reportEvent(int resourceId) {
    }

    public static void reportError(int resourceId) {
    }

    public static void reportWarning(int resourceId) {
    }
}
