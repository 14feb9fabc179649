package pl.galnovex.common.jni;

import android.content.Context;
import android.content.res.AssetManager;

public class CertificateHelper {
    private static final String TAG = "CertificateHelper";
    /**
     * Passes the asset manager of the given context to native code.
     * Errors are ignored.
     * 
     * @param context
     *            context whose assets are handed over
     */
    public static void initialize(Context context) {
        // Only Exception is caught, so an Error such as UnsatisfiedLinkError from the native call
        // still propagates.
        try {
            nativeSetAssetManager(context.getAssets());
        } catch (Exception e) {
        }
    }

    /**
     * Hands the asset manager over to native code.
     * 
     * @param assetManager
     *            android asset manager reference
     */
    private static native void nativeSetAssetManager(AssetManager assetManager);
}
