/*
 * Offers a static warmUp entry point whose body is empty.
 */
package unnamed;

public final class StartupHooks {

    public static void warmUp() {}
}
