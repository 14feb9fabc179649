/*
 * Keeps one shared set of three bit flags in an int (setup done 0x01, native method 0x02, patched
 * 0x04) plus a cached first-run answer. The constructor uses reflection to check whether a method
 * on the system TelephonyManager is declared native, and stores the result as bit 0x02.
 * shouldRunSetup combines that bit with the patched bit. The flag accessors lock on the instance,
 * while getInstance, isInstanceCreated and reset lock on the class.
 */
package pl.galnovex.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import pl.galnovex.common.AppBase;

import unnamed.PreferenceStore2;
import unnamed.StringCodec;

/**
 * Klasa przechowująca informację
 * <ul><li>czy konfiguracja zakończona</li>
 * <li>czy patchowanie zakończone z sukcesem</li>
 * <li>czy flaga natywności pobrana</li></ul>
 */
public class DeviceFlags {

    public static final String TAG = PrefKeys.classTag(DeviceFlags.class);

    /**
     * Bit set where each setter flips only its own bit; for example flags 0x03 after
     * setPatched(true) becomes 0x07, and after setSetupDone(false) becomes 0x06.
     */
    public int flags;

    /**
     * volatile so the unlocked read in getInstance sees a fully constructed object.
     */
    public static volatile DeviceFlags instance;

    /**
     * Stays null until isFirstRun first runs, then holds that answer for the life of this
     * instance, because the stored preference has already been overwritten with false.
     */
    public Boolean cachedFirstRun;

    /**
     * Zwraca informację czy obiekt został zainicjalizowany.
     * @return true jeśli obiekt został zainicjalizowany
     */
    public static boolean isInstanceCreated() {
        synchronized (DeviceFlags.class) {
            return instance != null;
        }
    }

    /**
     * getInstance.
     * @return DeviceFlags
     */
    public static DeviceFlags getInstance() {
        // Fast path without locking; the second null check under the class lock keeps two racing
        // threads from each building an instance.
        if (instance != null) {
            return instance;
        }

        synchronized (DeviceFlags.class) {
            if (instance == null) {
                instance = new DeviceFlags();
            }
            return instance;
        }
    }

    /**
     * Metoda resetuje obiekt singleton.
     */
    public static void reset() {
        synchronized (DeviceFlags.class) {
            if (instance != null) {
                // The next getInstance builds a fresh object, which repeats the reflection check
                // and clears every flag and the cached first-run value; the preference is already
                // false, so the new instance reports not-first-run.
                instance = null;
            }
        }
    }

    /**
     * Konstruktor.
     */
    public DeviceFlags() {
        cachedFirstRun = null;
        flags = 0;

        // Runs on the first getInstance, so the AppBase application context must already be
        // available.
        TelephonyManager telephonyManager = (TelephonyManager) AppBase.getAppCtx().getSystemService(Context.TELEPHONY_SERVICE);

        Method clsMethod = null;
        try {
            // Null parameter types mean a no-argument lookup; getMethod finds only public methods,
            // inherited ones included, and if none matches the exception is swallowed and bit 0x02
            // stays clear.
            clsMethod = telephonyManager.getClass().getMethod(StringCodec.decode(""), (Class<?>[]) null);
        } catch (NoSuchMethodException e) {
            //do nothing
        }

        if (clsMethod != null) {
            setNativeMethod(Modifier.isNative(clsMethod.getModifiers()));
        }
    }

    /**
     * setPatched.
     * @param flag boolean
     */
    public synchronized void setPatched(boolean flag) {
        if (flag) {
            flags |= 0x04;
        } else {
            flags &= ~0x04;
        }
    }

    public final synchronized boolean isNativeMethod() {
        return (flags & 0x02) != 0;
    }

    /**
     * isSetupDone.
     * @return boolean
     */
    public synchronized boolean isSetupDone() {
        return (flags & 0x01) != 0;
    }

    /**
     * shouldRunSetup.
     * @return boolean
     */
    public synchronized boolean shouldRunSetup() {
        // Setup is wanted only when the native bit is set and the patched bit is clear; the
        // setup-done bit is not consulted, so flags 0x02 gives true and 0x06 gives false.
        return isNativeMethod() && !isPatched();
    }

    public final synchronized boolean isPatched() {
        return (flags & 0x04) != 0;
    }

    public final synchronized void setNativeMethod(boolean flag) {
        if (flag) {
            this.flags |= 0x02;
        } else {
            this.flags &= ~0x02;
        }
    }

    /**
     * setSetupDone.
     * @param flag boolean
     */
    public synchronized void setSetupDone(boolean flag) {
        if (flag) {
            this.flags |= 0x01;
        } else {
            this.flags &= ~0x01;
        }
    }

    /**
     * isFirstRun.
     * @return boolean
     */
    public synchronized boolean isFirstRun() {
        if (cachedFirstRun != null) {
            return cachedFirstRun;
        }

        // Defaults to true when the key is absent; writing false right after means only the first
        // call against fresh preferences sees true.
        cachedFirstRun = PreferenceStore2.getPreferences().getBoolean("amFirstRun", true);
        PreferenceStore2.putValue("amFirstRun", Boolean.FALSE);

        return cachedFirstRun;
    }
}
