package unnamed;

import dagger.internal.Preconditions;

public final class ProviderByBuilder implements Provider2<ProviderInstance> {

   /**
    * Static factory. AppHelper's provider instance passes through Preconditions.checkNotNullFromProvides.
    */
   public static ProviderInstance create(ProviderInstance.Config config) {
      return Preconditions.checkNotNullFromProvides(AppHelper.createProviderInstance(config));
   }
}
