/*
 * Handles two traffic intent actions, the unknown-location quest and the bad-region events
 * message. For each one it either shows a system notification through TrafficNotifier or opens a
 * dialog activity through ActivityQueueManager. The constructor registers both actions with the
 * PermissionHandler base and builds the notifier from the same context. onReceive picks the dialog
 * only when the device runs below VANILLA_ICE_CREAM and the application reports itself in the
 * foreground, and otherwise it uses a notification.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.ui.dialog.QuestSendUnknownLocOnlyOneDialog;
import pl.galnovex.common.map.ui.dialog.TrafficShowEventsBadRegionMessage;
import pl.galnovex.common.util.PrefKeys;

public class Android15NotificationReceiver extends PermissionHandler {
    public final Logger4 logger;
    public static final String TAG = LogUtils2.tagFor(Android15NotificationReceiver.class);
    public TrafficNotifier notifier;

    /**
     * Returns false when there is no context or the application object is not a
     * GpsStateAwareApplication, so in those cases onReceive falls back to a notification.
     */
    public final boolean isAppInForeground2(){
        Context context = getContext();
        if(context!=null){
            Context applicationContext = context.getApplicationContext();
            if(applicationContext instanceof GpsStateAwareApplication){
                return ((GpsStateAwareApplication) applicationContext).isAppInForeground();
            }
        }
        return false;
    }
    public Android15NotificationReceiver(Context context) {
        // Actions other than these two match neither branch in onReceive and are ignored.
        super(new String[]{PrefKeys.IntentActions.trafficQuestUnknownLocAction, PrefKeys.IntentActions.trafficShowEventsBadRegionAction}, context);

        logger = LogUtils2.getLoggerFor(Android15NotificationReceiver.class);
        this.notifier = new TrafficNotifier(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean useNotification;
        // Example: on an SDK level below VANILLA_ICE_CREAM with the app in the foreground, the
        // dialog activity is started. On VANILLA_ICE_CREAM or later, a notification is shown even
        // while the app is in the foreground.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM && isAppInForeground2()){
            useNotification=false;
        }else{
            useNotification=true;
        }
        if (intent.getAction().equals(PrefKeys.IntentActions.trafficQuestUnknownLocAction)) {
            if (useNotification) {
                if (logger != null) {
                    logger.info("Showing unknown location notification for Android 15 compatibility");
                }
                this.notifier.showUnknownLocationNotification();
            } else {
                ActivityQueueManager.getInstance().startActivity(this.getContext(), QuestSendUnknownLocOnlyOneDialog.class);
            }
        } else if (intent.getAction().equals(PrefKeys.IntentActions.trafficShowEventsBadRegionAction)) {
            if (useNotification) {
                if (logger != null) {
                    logger.info("Showing bad region notification for Android 15 compatibility");
                }
                this.notifier.showBadRegionNotification();
            } else {
                ActivityQueueManager.getInstance().startActivity(this.getContext(), TrafficShowEventsBadRegionMessage.class);
            }
        }
    }
}
