package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.AppBase;

/**
 * Receiving broadcast recognizing change system time.
 */
public class TimeSetReceiver extends PermissionHandler {
    public String logTag = LogTags.objectTag(this);

    public TimeSetReceiver(Context context) {
        // Listens for the system broadcast sent when the wall-clock time is set manually or by the
        // network.
        super(Intent.ACTION_TIME_CHANGED, context);
    }

    /**
     * @param context The Context in which the receiver is running.
     * @param intent The Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        AppBase.isChangeTimeRequest();
        AppBase.isChangeTimeRequest();
    }
}
