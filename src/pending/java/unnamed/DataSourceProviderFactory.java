package unnamed;

import dagger.internal.Preconditions;

public final class DataSourceProviderFactory implements ObjectProvider<DataSourceProvider> {
   /**
    * Builds the provider through ComponentFactory5 and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static DataSourceProvider create(TestDataProvider testDataProvider) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfTestData(testDataProvider));
   }
}
