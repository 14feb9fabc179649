package unnamed;

public final class ProviderAdapter3 implements ObjectProvider<GpsCoordsProvider> {

   /**
    * Static accessor. The provider built from the preference is passed through
    * Providers.checkNotNull.
    */
   public static GpsCoordsProvider get(GpsCoordsPreference preference) {
      return Providers.checkNotNull(ComponentFactory5.providerOf(preference));
   }
}
