/*
 * Offers one static init method whose body does nothing.
 */
package unnamed;

public final class NoOpHelper3 {

    public static void init() {}
}
