/*
 * Final class exposing one shared instance through a static field.
 */
package unnamed;

public final class SingletonHolder2 {
   public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
