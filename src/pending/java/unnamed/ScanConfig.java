/*
 * A message type whose setters record presence bits in zzd and store a width and a height, and
 * whose coordinate adders write into two zzem lists. A single default instance is created in the
 * static block and registered with zzeh. newBuilder and the zzg dispatch both use that instance as
 * the prototype.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ScanConfig extends zzeh implements zzfn {
    // Field names are resolved reflectively from the message info given to zzS.
    private int zzd;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private zzem zze = zzeh.zzM();
    private zzem zzf = zzeh.zzM();

    private static final ScanConfig DEFAULT_INSTANCE;

    static {
        ScanConfig scanConfig = new ScanConfig();
        DEFAULT_INSTANCE = scanConfig;
        zzeh.zzV(ScanConfig.class, scanConfig);
    }

    public static ScanConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BarcodeOptionsBuilder5 newBuilder() {
        return (BarcodeOptionsBuilder5) DEFAULT_INSTANCE.zzG();
    }

    public static void setWidth(ScanConfig scanConfig, int w) {
        // Bit value 1 marks the width as set. It is kept apart from the stored value, so a width
        // of 0 still counts as present.
        scanConfig.zzd |= 1;
        scanConfig.zzg = w;
    }

    public static void setHeight(ScanConfig scanConfig, int h) {
        // Bit value 2 marks the height as set.
        scanConfig.zzd |= 2;
        scanConfig.zzh = h;
    }

    public static void addXCoord(ScanConfig scanConfig, float x) {
        zzem xCoords = scanConfig.zze;
        // If zzc reports false, the list is replaced with the result of zzN and stored back before
        // zzh receives x, so the field holds the list that received x.
        if (!xCoords.zzc()) {
            xCoords = zzeh.zzN(xCoords);
            scanConfig.zze = xCoords;
        }
        xCoords.zzh(x);
    }

    public static void addYCoord(ScanConfig scanConfig, float y) {
        zzem yCoords = scanConfig.zzf;
        // The same replace-then-write step as addXCoord, applied to the Y list.
        if (!yCoords.zzc()) {
            yCoords = zzeh.zzN(yCoords);
            scanConfig.zzf = yCoords;
        }
        yCoords.zzh(y);
    }

    @Override
    public final Object zzg(int methodToInvoke, Object arg0, Object arg1) {
        // The switch is on methodToInvoke minus one. Case 1 has no branch, so a methodToInvoke of
        // 2, or any value above 6, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ScanConfig();
            case 4:
                return new BarcodeOptionsBuilder5(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
