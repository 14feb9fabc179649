package unnamed;

import pl.galnovex.common.util.DebugProperties;

public final class DebugPropertiesProvider implements ObjectProvider<DebugProperties> {
    /**
     * Returns the FeatureFactory default debug properties, passed through Providers.wrap.
     */
    public static DebugProperties get() {
        return Providers.wrap(FeatureFactory.getDebugPropertiesDefault());
    }
}
