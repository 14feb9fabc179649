/*
 * Provider method that creates the import model from a resource accessor and provider registry
 * through the feature factory, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ImportModelProvider implements ObjectProvider<ImportModel> {
    public static ImportModel create(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createImportModel(resourceAccessor, providerRegistry));
    }
}
