package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.DeviceFlags;

/**
 * Asks {@link MapActivity} to refresh when the map refresh action is received and setup is not done yet.
 */
public class MapLaunchReceiver extends PermissionHandler {

    public MapLaunchReceiver(Context context) {
        super(pl.galnovex.common.util.PrefKeys.IntentActions.mapRefreshAction, context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (DeviceFlags.class) {
            if (!DeviceFlags.isInstanceCreated()) {
                return;
            }
            if (DeviceFlags.getInstance().isSetupDone()) {
                return;
            }
        }
        MapActivity.requestAppRefresh(getContext());
    }
}
