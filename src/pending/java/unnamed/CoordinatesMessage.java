/*
 * A message class that carries a latitude and longitude pair, read through getters, and is backed
 * by one shared default instance. When the class loads it registers that instance with zzeh.zzV.
 * zzg answers the base type's requests by integer code.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class CoordinatesMessage extends zzeh implements zzfn {
    private int bitField0;
    private double latitude;
    private double longitude;
    /**
     * Declared before the static block, so the instance already exists when the block registers
     * it.
     */
    private static final CoordinatesMessage DEFAULT_INSTANCE = new CoordinatesMessage();
    private byte memoizedIsInitialized = 2;

    static {
        zzeh.zzV(CoordinatesMessage.class, DEFAULT_INSTANCE);
    }

    public static CoordinatesMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static CoordinatesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Codes map through i-1. Code 1 returns the memoized byte, 3 the zzS object, 4 a new
        // instance, 5 a new BarcodeOptions and 6 the default instance. Any other i, such as 2,
        // takes the default branch.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return zzeh.zzS(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CoordinatesMessage();
            case 4:
                return new BarcodeOptions(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Stores 1 when obj is non-null and 0 otherwise, replacing the starting value 2;
                // this branch always returns null.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
