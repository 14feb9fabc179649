package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the CMG module keeps on the device: its FCM token and whether it registered with the server.
 */
public final class CmgPreferences {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("cmg", Context.MODE_PRIVATE);
    }

    public static void saveToken(Context context, String token) {
        preferences(context).edit().putString("token", token).apply();
    }

    public static String getToken(Context context) {
        return preferences(context).getString("token", null);
    }

    public static boolean wasRegistered(Context context) {
        return preferences(context).getBoolean("registered", false);
    }

    public static void setRegistered(Context context) {
        preferences(context).edit().putBoolean("registered", true).apply();
    }
}
