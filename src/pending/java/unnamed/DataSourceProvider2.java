/*
 * Static provider that builds the DataSource through Builder.createContentSource and rejects a
 * null result with Dagger's Preconditions check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DataSourceProvider2 implements Provider2<DataSource> {
  public static DataSource provideCarApiContentSource(ResourceAccessor resourceProvider,
      ProviderRegistry schedulers) {
    return Preconditions.checkNotNullFromProvides(Builder.createContentSource(resourceProvider, schedulers));
  }
}
