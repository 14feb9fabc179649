/*
 * Static create builds a Component2 through ModelFactory7.create and passes it to Dagger's
 * checkNotNullFromProvides, which throws on null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactoryImpl implements ObjectProvider<Component2> {
   public static Component2 create(ViewOwner viewOwner, TruckVehicleDataItem vehicle, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(ModelFactory7.create(viewOwner, vehicle, themeViewModel));
   }
}
