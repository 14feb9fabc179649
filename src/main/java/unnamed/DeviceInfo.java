package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import pl.galnovex.common.AppBase;

/**
 * What the device and its SIM card tell about themselves: ids, operator codes and the model.
 */
public final class DeviceInfo {

    private static TelephonyManager telephony() {
        return (TelephonyManager) AppBase.getAppCtx().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The SIM's subscriber id (IMSI); null when there is none or the system does not give it to the app. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi() {
        try {
            return telephony().getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** MCC+MNC of the SIM's operator, e.g. "26003". */
    public static String getSimOperator() {
        return telephony().getSimOperator();
    }

    /** MCC+MNC of the network the device is registered on. */
    public static String getNetworkOperator() {
        return telephony().getNetworkOperator();
    }

    /** The device's unique id (Android id). */
    @SuppressLint("HardwareIds")
    public static String getUniqueId() {
        return Settings.Secure.getString(AppBase.getAppCtx().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Maker and model, e.g. "samsung SM-G991B". */
    public static String getDescription() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
