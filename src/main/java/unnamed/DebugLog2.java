/*
 * Static logging entry points whose bodies do nothing, so calls have no effect, and findIndex
 * returns -1 for every name.
 */
package unnamed;

public final class DebugLog2 {

    public static int findIndex(String name) {
        return -1;
    }

    public static void logMessage(String message) {
    }

    public static void logWithArgs(String message, Object first, Object second, Object third) {
    }

    public static void clearLog() {
    }

    public static void logPair(String message, Object first, Object second) {
    }

    public static void logWithLevel(String message, int level) {
    }
}
