package unnamed;

import pl.galnovex.common.util.DebugProperties;
import dagger.internal.Preconditions;

public final class DebugPropertiesFactory implements ObjectProvider<DebugFeature> {
    /**
     * Builds the debug feature from the properties, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static DebugFeature create(DebugProperties properties) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDebugFeature(properties));
    }
}
