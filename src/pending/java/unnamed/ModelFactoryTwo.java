/*
 * Provides a ModelProvider for a SoundCornersPreference from ComponentFactory5, throwing if that
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelFactoryTwo implements ObjectProvider<ModelProvider> {
    public static ModelProvider create(SoundCornersPreference preference) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfSoundCornersPreference(preference));
    }
}
