/*
 * Provides a ValueStoreClient built by FeatureFactory from a ValueStore, rejecting a null result
 * via Dagger's Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ValueStoreClientProviderFactory implements ObjectProvider<ValueStoreClient> {
    public static ValueStoreClient provide(ValueStore valueStore) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createValueStoreClient(valueStore));
    }
}
