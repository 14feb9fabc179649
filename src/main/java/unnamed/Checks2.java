/*
 * Throws IllegalStateException with a formatted message when the condition is false.
 */
package unnamed;

public final class Checks2 {
    public static void checkState(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }
}
