/*
 * Constraint controller, priority 7, for work that needs an unmetered network; it judges each
 * NetworkState from its tracker.
 */
package unnamed;

import android.os.Build;

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {
   public final int priority;

   @Override
   public final int getPriority() {
      return this.priority;
   }

   @Override
   public final boolean isWorkSpecConstrained(WorkSpec workSpec) {
      NetworkType networkType = workSpec.constraints.getNetworkType();
      // TEMPORARILY_UNMETERED only counts on API level 30 and above; below that, only UNMETERED
      // applies.
      return networkType == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
   }

   @Override
   public final boolean isConstrained(NetworkState value) {
      // Returns true when the network is disconnected, or when it is connected and validated.
      return !value.isConnected() || value.isValidated();
   }

   public NetworkUnmeteredController(Tracker<NetworkState> tracker) {
      super(tracker);
      priority = 7;
   }
}
