package unnamed;

public final class ProviderByBuilder implements Provider2<ProviderInstance> {

   /**
    * Static factory. AppHelper's provider instance passes through Wrappers.wrap.
    */
   public static ProviderInstance create(ProviderInstance.Config config) {
      return Wrappers.wrap(AppHelper.createProviderInstance(config));
   }
}
