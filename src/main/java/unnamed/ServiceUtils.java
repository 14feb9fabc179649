package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

/**
 * State of the app's own accessibility services.
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** Whether the user has turned the given accessibility service of this app on. */
    public static boolean isServiceEnabled(Context context, Class<?> serviceClass) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, serviceClass);
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
