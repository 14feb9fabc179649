package unnamed;

public final class ClosableStoreFactory implements ObjectProvider<ClosableStore> {

   /**
    * Builds the store through ScreenFactories and passes the result through requireNonNull.
    */
   public static ClosableStore create(ImportModel brandPresenter, BrandResourcesWrapper brandResourcesWrapper) {
      return ProvisionChecks.requireNonNull(ScreenFactories.createBrandPresenter(brandPresenter, brandResourcesWrapper));
   }
}
