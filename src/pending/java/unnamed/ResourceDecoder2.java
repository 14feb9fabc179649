/*
 * Builds the navigation repository from a ProviderRegistry; a null result makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResourceDecoder2 implements ObjectProvider<ApplicationNavigationRepository> {

    public static ApplicationNavigationRepository decode(ProviderRegistry preferences) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNavigationRepository(preferences));
    }
}
