/*
 * Holds one eagerly created shared instance and declares nothing else.
 */
package unnamed;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
}
