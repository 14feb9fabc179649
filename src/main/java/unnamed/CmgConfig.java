package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.FirebaseApp;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.DebugProperties;

/**
 * The CMG module's settings: its FCM sender id and server address (string resources; the debug
 * switch "Use test CMG URL" picks the test server), and the notification channel and icons the
 * app may name in its manifest meta-data (0 when not named).
 */
public final class CmgConfig {

    public static FirebaseApp getFirebaseApp(Context context) {
        return FirebaseApp.initializeApp(context);
    }

    public static String getSenderId() {
        return AppBase.getAppCtx().getString(R.string.cmg_sender_id);
    }

    public static String getServerUrl(Context context) {
        return context.getString(DebugProperties.getInstance().isUseTestCmgUrl() ? R.string.cmg_test_server_url : R.string.cmg_server_url);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static int getChannelIdRes(Context context) {
        return getMetaDataRes(context, "com.belmenix.cmg.channel_id");
    }

    public static int getChannelNameRes(Context context) {
        return getMetaDataRes(context, "com.belmenix.cmg.channel_name");
    }

    public static int getSmallIconRes(Context context) {
        return getMetaDataRes(context, "com.belmenix.cmg.small_icon");
    }

    public static int getLargeIconRes(Context context) {
        return getMetaDataRes(context, "com.belmenix.cmg.large_icon");
    }

    private static int getMetaDataRes(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
