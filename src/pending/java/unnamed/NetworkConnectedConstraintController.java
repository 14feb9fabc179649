/*
 * Constraint controller for work that requires a connected network, reporting a fixed scheduler
 * limit of 7. isConstrained selects only work specs whose network type is CONNECTED.
 * isNotConstrained judges a NetworkStatus, with rules that depend on the API level.
 */
package unnamed;

import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectedConstraintController extends ConstraintController<NetworkStatus> {
    public final int limit;

    public NetworkConnectedConstraintController(Tracker<NetworkStatus> tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        super(tracker);
        this.limit = 7;
    }

    @Override
    public int getSchedulerLimit() {
        return this.limit;
    }

    @Override
    public boolean isConstrained(RouteData workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.getNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isNotConstrained(NetworkStatus value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // From API 26 a status qualifies when the network is unavailable or not roaming. Below API
        // 26 only unavailability counts.
        if (Build.VERSION.SDK_INT >= 26) {
            return !value.isAvailable() || !value.isRoaming();
        }
        return !value.isAvailable();
    }
}
