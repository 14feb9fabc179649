package unnamed;

import pl.galnovex.common.util.DebugProperties;
import dagger.internal.Preconditions;

public final class DebugPropertiesProvider implements ObjectProvider<DebugProperties> {
    /**
     * Returns the FeatureFactory default debug properties, passed through Preconditions.checkNotNullFromProvides.
     */
    public static DebugProperties get() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.getDebugPropertiesDefault());
    }
}
