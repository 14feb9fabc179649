/*
 * Options message with a single default instance, which is created and registered with the zzeh
 * base class when the class loads. New instances start with zze set to zzdf.zzb, zzg at 1, zzh at
 * 0.75 and zzi true.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class DetectorOptions2 extends zzeh implements zzfn {
    private static final DetectorOptions2 DEFAULT_INSTANCE;
    private int zzd;
    private zzhk zzf;
    private zzdf zze;
    private boolean zzi;
    private int zzg;
    private float zzh;

    static {
        DetectorOptions2 defaultInstance = new DetectorOptions2();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before registration; getDefaultInstance and zzg with op 5
        // both return this same object.
        zzeh.zzV(DetectorOptions2.class, defaultInstance);
    }

    public DetectorOptions2() {
        this.zze = zzdf.zzb;
        this.zzg = 1;
        this.zzh = 0.75f;
        this.zzi = true;
    }

    public static DetectorOptions2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message operations by their index
    @Override
    public final Object zzg(int i, Object arg, Object extra) {
        // The 1-based index is shifted to op. 0 returns byte 1, 2 returns zzS built on the default
        // instance, 3 a new instance, 4 a new BarcodeOptionsImpl, 5 the default instance. Op 1 and
        // any other value return null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        if (op == 3) {
            return new DetectorOptions2();
        }
        if (op == 4) {
            return new BarcodeOptionsImpl(null);
        }
        if (op != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
