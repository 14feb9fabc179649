/*
 * Builds a VehicleDataStore from a VehicleSource through ComponentFactory5, passing the result
 * through ProvisionChecks.checkNotNullFromProvides.
 */
package unnamed;

public final class VehicleDataStoreProvider implements ObjectProvider<VehicleDataStore> {
   public static VehicleDataStore createVehicleDataStore(VehicleSource vehicleSource) {
      return ProvisionChecks.checkNotNullFromProvides(ComponentFactory5.createVehicleDataStore(vehicleSource));
   }
}
