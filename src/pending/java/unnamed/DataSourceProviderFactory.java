package unnamed;

public final class DataSourceProviderFactory implements ObjectProvider<DataSourceProvider> {
   /**
    * Builds the provider through ComponentFactory5 and passes it through Providers.wrap.
    */
   public static DataSourceProvider create(TestDataProvider testDataProvider) {
      return Providers.wrap(ComponentFactory5.providerOfTestData(testDataProvider));
   }
}
