/*
 * Provides one static method whose body does nothing when called.
 */
package unnamed;

public final class NoOpHolder {

    @SuppressWarnings("EmptyMethod")
    public static void noOp() {
    }
}
