/*
 * Wraps ComponentFactory5.createProvider(setting) in Dagger's checkNotNullFromProvides, which
 * throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SourceMapper implements ObjectProvider<ItemCollectionProvider> {

    public static ItemCollectionProvider mapSource(SpeedRoadCitySetting setting) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createProvider(setting));
    }
}
