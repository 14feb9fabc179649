/*
 * Exposes one eagerly created instance through INSTANCE; the class carries no state or behaviour.
 */
package unnamed;

public final class DefaultInstanceHolder {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
