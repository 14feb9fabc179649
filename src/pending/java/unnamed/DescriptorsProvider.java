/*
 * Supplies Descriptors built by FeatureFactory from the given builder, throwing if the factory
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DescriptorsProvider implements ObjectProvider<Descriptors> {
    public static Descriptors provide(Descriptors.Builder builder) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDescriptors(builder));
    }
}
