/*
 * Supplies a LaneAssistResourceProvider from FeatureFactory; Dagger's checkNotNullFromProvides
 * throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LaneAssistResourceProviderFactory implements ObjectProvider<LaneAssistResourceProvider> {
    public static LaneAssistResourceProvider create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createLaneAssistResourceProvider());
    }
}
