/*
 * Built with the speed-cams dialog intent action; onReceive passes the intent's PARAM_MSG string
 * extra, which is null when absent, to the presenter's openSpeedCamsOnOff.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.util.PrefKeys;

public class ParamMessageReceiver extends PermissionHandler {
    public final SearchNavigator presenter;

    public ParamMessageReceiver(Context context, SearchNavigator mainScreenView) {
        super(PrefKeys.IntentActions.showSpeedCamsDialogAction, context);
        this.presenter = mainScreenView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        deliverMessage(intent.getStringExtra("PARAM_MSG"));
    }

    public final void deliverMessage(String str) {
        this.presenter.openSpeedCamsOnOff(str);
    }
}
