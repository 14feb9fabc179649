/*
 * Holds a settings message with source and target names, a config value and four item lists,
 * backed by one default instance that the static initializer registers with the base class. Its
 * fields are private and read here only through getters, while zzg answers the base class's
 * numbered requests with the cached byte, descriptor data, a new or default instance, or a
 * BarcodeScannerStub.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzck;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzco;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

import java.util.List;

public final class SyncSettingsMessage extends zzeh implements zzfn {

    private static final SyncSettingsMessage DEFAULT_INSTANCE;
    private int flags;
    private zzck config;
    /**
     * Starts at 2; zzg replaces it with 0 or 1 and returns it for request 1.
     */
    private byte memoizedIsInitialized = 2;
    private String source = "";
    private String target = "";
    private zzeo pending = zzP();
    private zzeo history = zzP();
    private zzeo favorites = zzP();
    private zzeo deleted = zzP();
    private String notes = "";

    static {
        DEFAULT_INSTANCE = new SyncSettingsMessage();
        zzV(SyncSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SyncSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static SyncSettingsMessage getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getPendingItems() {
        return pending;
    }

    public final List getHistoryItems() {
        return history;
    }

    public final List getFavoriteItems() {
        return favorites;
    }

    public final List getDeletedItems() {
        return deleted;
    }

    /**
     * An unset config yields zzck.zzb() instead of null.
     */
    public final zzck getConfig() {
        zzck value = config;
        if (value == null) {
            value = zzck.zzb();
        }
        return value;
    }

    public final String getSourceName() {
        return source;
    }

    public final String getTargetName() {
        return target;
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Request 1 returns the cached byte, 3 the zzS result, 4 a fresh message, 5 a
        // BarcodeScannerStub and 6 the default instance. Any other code, 2 included, stores 0 for
        // a null arg0 or 1 otherwise and returns null.
        int switchCase = method - 1;
        if (switchCase != 0) {
            if (switchCase != 2) {
                if (switchCase != 3) {
                    if (switchCase != 4) {
                        if (switchCase != 5) {
                            memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new BarcodeScannerStub(null);
                }
                return new SyncSettingsMessage();
            }
            return zzS(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", "", "", zzco.class, "", SyncItem.class, "", "", zzci.class, ""});
        }
        return memoizedIsInitialized;
    }
}
