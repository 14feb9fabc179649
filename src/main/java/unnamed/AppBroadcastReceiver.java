/*
 * Reacts to a received broadcast by resetting the provider held by the ServiceLocator singleton,
 * registering with the demoLocationStopped action through its superclass.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.util.PrefKeys;

public class AppBroadcastReceiver extends PermissionHandler {

    public AppBroadcastReceiver(Context context) {
        super(PrefKeys.IntentActions.demoLocationStopped, context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are not read, so every delivered broadcast resets the
        // provider.
        ServiceLocator.getInstance().resetProvider();
    }
}
