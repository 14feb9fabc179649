/*
 * A stateless singleton created once in a static initializer, used as the receiver for
 * integerSerializer.
 */
package unnamed;

public final class IntCompanion {
    public static final IntCompanion INSTANCE;

    static {
        INSTANCE = new IntCompanion();
    }
}
