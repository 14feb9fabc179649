/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package unnamed;

public final class Singleton3 {
   public static final Singleton3 INSTANCE = new Singleton3();
}
