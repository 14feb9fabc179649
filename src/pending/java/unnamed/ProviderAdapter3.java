package unnamed;

import dagger.internal.Preconditions;

public final class ProviderAdapter3 implements ObjectProvider<GpsCoordsProvider> {

   /**
    * Static accessor. The provider built from the preference is passed through
    * Preconditions.checkNotNullFromProvides.
    */
   public static GpsCoordsProvider get(GpsCoordsPreference preference) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOf(preference));
   }
}
