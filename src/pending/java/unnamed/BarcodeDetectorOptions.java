/*
 * A message type built on the zzeh base class, with one shared default instance that is registered
 * with zzeh when the class loads. The base class calls zzg with an operation code to obtain the
 * objects this type supplies.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorOptions extends zzeh implements zzfn {
    private static final BarcodeDetectorOptions DEFAULT_INSTANCE;
    private int zzd;
    private String zze = "";
    private zzeo zzf = zzeh.zzP();

    static {
        BarcodeDetectorOptions instance = new BarcodeDetectorOptions();
        DEFAULT_INSTANCE = instance;
        zzeh.zzV(BarcodeDetectorOptions.class, instance);
    }

    public static BarcodeDetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Object zzg(int i, Object obj, Object obj2) {
        // Codes are shifted down by one before dispatch; the cases return the byte 1, a zzS result
        // built from the default instance and OptionEntry, a fresh instance, a new
        // BarcodeDetectorImpl, or the default instance, and every other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", OptionEntry.class});
            case 3:
                return new BarcodeDetectorOptions();
            case 4:
                return new BarcodeDetectorImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
