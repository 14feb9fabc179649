/*
 * Builds a ProvidedComponent from its builder through FeatureFactory, and the Preconditions check
 * throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedComponentConverter implements Apq<ProvidedComponent> {
    public static ProvidedComponent create(ProvidedComponent.Builder builder) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createProvidedComponent(builder));
    }
}
