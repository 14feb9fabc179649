package unnamed;

import dagger.internal.Preconditions;

public final class DefaultFactory implements ObjectProvider<OfflineSearchPlugin> {
    /**
     * Returns the offline search channel, wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static OfflineSearchPlugin create() {
        return Preconditions.checkNotNullFromProvides(
                MapChannelFactory.Companion.createOfflineSearchChannel());
    }
}
