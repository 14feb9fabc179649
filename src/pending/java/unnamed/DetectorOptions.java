/*
 * Detector options message built on the bundled protobuf-lite base zzeh. Its fields get defaults
 * from their initializers and the constructor, and bitField0 records which fields the static
 * setters filled. zzg answers numbered requests from the base class, and a single DEFAULT_INSTANCE
 * is created and registered when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhk;

public final class DetectorOptions extends zzeh implements zzfn {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int bitField0;
    private String modelFile_ = "";
    private int inputSize_ = 320;
    private int numThreads_ = 4;
    private zzdf format_;
    private int maxResults_;
    private float threshold_;
    private float scoreMargin_;
    private BarcodeRequest config_;
    private int mode_;
    private int channels_;
    private zzhk timeout_;

    /**
     * Rejects null, stores the format and sets bit value 2 in bitField0 to mark it present.
     */
    public static void setFormat(DetectorOptions options, zzdf format) {
        if (format == null) {
            throw new NullPointerException();
        } else {
            options.format_ = format;
            options.bitField0 |= 2;
        }
    }

    public DetectorOptions() {
        this.format_ = zzdf.zzb;
        this.maxResults_ = 10;
        this.threshold_ = 0.5F;
        this.scoreMargin_ = 0.05F;
        this.mode_ = 1;
        this.channels_ = 2;
    }

    /**
     * Casts what zzG returns on DEFAULT_INSTANCE; opcode 5 in zzg creates this builder type.
     */
    public static DetectorOptionsBuilder3 newBuilder() {
        return (DetectorOptionsBuilder3) DEFAULT_INSTANCE.zzG();
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Follows the same pattern as setFormat, marking the config with bit value 32.
     */
    public static void setConfig(DetectorOptions options, BarcodeRequest config) {
        if (config == null) {
            throw new NullPointerException();
        } else {
            options.config_ = config;
            options.bitField0 |= 32;
        }
    }

    @Override
    public final Object zzg(int opcode, Object object, Object object2) {
        // Opcode 1 yields byte 1, 3 passes DEFAULT_INSTANCE and a field table to zzeh.zzS, 4 a
        // fresh instance, 5 a builder and 6 the shared default; any other opcode yields null.
        switch (opcode) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                return zzeh.zzS(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new DetectorOptions();
            case 5:
                return new DetectorOptionsBuilder3(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new DetectorOptions();
        zzeh.zzV(DetectorOptions.class, DEFAULT_INSTANCE);
    }
}
