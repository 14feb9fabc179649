package unnamed;

import pl.galnovex.common.util.DebugProperties;

public final class DebugPropertiesFactory implements ObjectProvider<DebugFeature> {
    /**
     * Builds the debug feature from the properties, then passes it through Providers.wrap.
     */
    public static DebugFeature create(DebugProperties properties) {
        return Providers.wrap(FeatureFactory.createDebugFeature(properties));
    }
}
