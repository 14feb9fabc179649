package pl.galnovex.common.jni;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.EventBus2;
import unnamed.PilotControls;

/**
 * Tells the engine whether the pilot (the driving dashboard) is shown, whenever that setting
 * changes. Each brand registers its own subclass.
 */
public abstract class PassPilotVisibilityToNative extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean visible = PilotControls.getPilotOption().isVisible();
        EventBus2.getInstance().post(() -> Automapa.setPilotVisibility(visible), EventBus2.ExecutorType.GUI);
    }
}
