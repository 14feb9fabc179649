package pl.galnovex.common.jni;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The kind of device the app runs on, detected once at start. The number goes to the engine
 * (loadPlatformLibs) and picks device quirks: car head units (2-DIN radios) are powered by the car,
 * have their own buttons and volume knob and often a weak GPS with an unreliable clock.
 */
public final class DeviceType {

    public static final int DEV_GENERIC = 0;
    /** A 2-DIN car radio head unit (FYT platform): its card is /mnt/extsd. */
    public static final int DEV_2DIN_RADIO = 10;
    /** A Samsung phone or tablet: its card is /storage/extSdCard. */
    public static final int DEV_SAMSUNG = 16;

    private static final DeviceType INSTANCE = new DeviceType();

    private int type = DEV_GENERIC;

    private DeviceType() {
    }

    public static DeviceType getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.fytmanufacturer"))
                || !TextUtils.isEmpty(getSystemProperty("ro.fyt.uiid"))) {
            type = DEV_2DIN_RADIO;
        } else if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            type = DEV_SAMSUNG;
        } else {
            type = DEV_GENERIC;
        }
    }

    public int getType() {
        return type;
    }

    public boolean is2DinRadioDevice() {
        return type == DEV_2DIN_RADIO;
    }

    public boolean isSamsungDevice() {
        return type == DEV_SAMSUNG;
    }

    /** Head units take the time from the system clock: their GPS time is unreliable. */
    public boolean useSystemTimeAsGPSTime() {
        return is2DinRadioDevice();
    }

    /** A weak GPS antenna: the largest allowed deviation is used. */
    public boolean needGpsDeviationMetersMax() {
        return is2DinRadioDevice();
    }

    /** Powered by the car: the battery always counts as charging. */
    public boolean alwaysPluggedDevice() {
        return is2DinRadioDevice();
    }

    /** The head unit's own bar cannot be hidden, so the notification bar always shows. */
    public boolean alwaysShowNotifyBar() {
        return is2DinRadioDevice();
    }

    /** After the notification bar shows, the screen size changes and the map is laid out again. */
    public boolean refreshAfterDisplayNotifyBar() {
        return is2DinRadioDevice();
    }

    public boolean hasHardwareButtons() {
        return is2DinRadioDevice();
    }

    /** The volume is the radio's knob, not the app's setting. */
    public boolean disableVolumeControlDevice() {
        return is2DinRadioDevice();
    }

    /** Bluetooth sound is offered with Android Auto except on head units, which are the car. */
    public boolean enableBluetoothInAA() {
        return !is2DinRadioDevice();
    }

    /** The head units' GPUs do not run Flutter's Impeller renderer. */
    public boolean disableImpellerDevice() {
        return is2DinRadioDevice();
    }

    /** A system property, "" when unset or unreadable. */
    public static String getSystemProperty(String name) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value != null ? (String) value : "";
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    public static boolean isMediaTekDevice() {
        String hardware = Build.HARDWARE != null ? Build.HARDWARE.toLowerCase(Locale.US) : "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.SOC_MANUFACTURER != null
                && Build.SOC_MANUFACTURER.toLowerCase(Locale.US).contains("mediatek")) {
            return true;
        }
        return hardware.startsWith("mt");
    }

    /** Qualcomm chips of the Snapdragon 4xx/6xx series before the 660, whose drivers fail Impeller. */
    public static boolean isProblematicSnapdragonDevice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || Build.SOC_MODEL == null) {
            return false;
        }
        String model = Build.SOC_MODEL.toUpperCase(Locale.US);
        return model.matches("(MSM89|SDM4|SDM6[0-5])\\w*");
    }

    public static boolean shouldDisableImpeller() {
        return isMediaTekDevice() || isProblematicSnapdragonDevice() || getInstance().disableImpellerDevice();
    }
}
