package pl.galnovex.common.jni;

import android.util.Log;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * Base of the static engine bridges. checkNotLoaded tells a wrapper to skip its native call while
 * the native library is not loaded.
 */
public abstract class EngineJni
{
    /**
     * @return true, after logging the skipped method, when the native library is not loaded
     */
    public static boolean checkNotLoaded(String tag, String method)
    {
        if (GpsStateAwareApplication.isNativeLibLoaded()) {
            return false;
        }
        Log.w(tag, method + ": native library not loaded");
        return true;
    }
}
