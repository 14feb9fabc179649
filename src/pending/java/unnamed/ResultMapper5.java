/*
 * Builds a DslHost from a lifecycle owner, a data option and a theme model, passing the result
 * through ProvisionChecks.checkNotNull.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class ResultMapper5 implements ObjectProvider<DslHost> {
   public static DslHost create(LifecycleOwner context, VehicleDataIncludeOption vehicleDataOption, ThemeViewModel themeViewModel) {
      return ProvisionChecks.checkNotNull(ModelFactory7.provide(context, vehicleDataOption, themeViewModel));
   }
}
