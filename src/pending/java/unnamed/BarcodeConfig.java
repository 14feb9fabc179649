/*
 * Registers a static default instance with the base message type when the class loads. zzg maps a
 * method code to one of five results: a constant byte 1, an info object built from the default
 * instance, a new instance, a new BarcodeOptions3 or the default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

/**
 * Lite protocol buffer message for the barcode configuration.
 */
public final class BarcodeConfig extends zzeh implements zzfn {

    /**
     * The default instance of {@link BarcodeConfig}.
     */
    private static final BarcodeConfig zzb = new BarcodeConfig();

    private int zzd;
    private int zze;
    private zzdf zzf = zzdf.zzb;

    static {
        // Runs once at class load, so zzb is registered before any instance method is reached.
        zzeh.zzV(BarcodeConfig.class, zzb);
    }

    /**
     * Returns the default instance of {@link BarcodeConfig}.
     */
    public static BarcodeConfig getDefaultInstance() {
        return zzb;
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one, so method 1 hits case 0. Method 2 (case 1) and any
        // unlisted code fall to default and return null.
        int what = method - 1;
        switch (what) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return zzeh.zzS(zzb, "", objects);
            case 3:
                return new BarcodeConfig();
            case 4:
                return new BarcodeOptions3(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

}
