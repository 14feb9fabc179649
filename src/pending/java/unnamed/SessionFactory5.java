package unnamed;

import dagger.internal.Preconditions;

public final class SessionFactory5 implements ObjectProvider<ViewModelFactory21> {
   public static ViewModelFactory21 create(
      ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, TruckLengthPreference truckLengthPreference, TruckSettingPreference truckSettingPreference
   ) {
      // Passes the truck length and setting preferences to ModelFactory7; result checked by
      // Preconditions.checkNotNullFromProvides.
      return Preconditions.checkNotNullFromProvides(ModelFactory7.createFactory(resourceAccessor, providerRegistry, truckLengthPreference, truckSettingPreference));
   }
}
