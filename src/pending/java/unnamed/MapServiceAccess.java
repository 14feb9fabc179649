/*
 * Returns the default configuration's ContextualFactory as the map service provider.
 */
package unnamed;

public final class MapServiceAccess {
    public static final ContextualFactory getMapServiceProvider() {
        return DefaultConfig.getDefaultConfig();
    }
}
