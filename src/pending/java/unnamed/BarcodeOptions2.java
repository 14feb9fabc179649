/*
 * Message type whose shared DEFAULT_INSTANCE is registered with the base class in a static block
 * and is the source of new builders. The constructor sets fixed starting values, and the static
 * setters record which fields are set in bitField0. zzg dispatches base-class requests by an
 * integer code.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptions2 extends zzeh implements zzfn {
    private static final BarcodeOptions2 DEFAULT_INSTANCE = new BarcodeOptions2();
    private int bitField0;
    private String value = "";
    private zzdf formats;
    private String tag;
    private zzdf hints;
    private float minScale;
    private float maxScale;
    private float threshold;
    private float confidence;
    private int mode;

    static {
        zzeh.zzV(BarcodeOptions2.class, DEFAULT_INSTANCE);
    }

    public BarcodeOptions2() {
        // formats and hints start from one shared value; the setters replace the field rather than
        // change that value.
        zzdf defaultValue = this.formats = zzdf.zzb;
        this.tag = "";
        this.hints = defaultValue;
        this.minScale = 0.25F;
        this.maxScale = 0.25F;
        this.threshold = 0.5F;
        this.confidence = 0.85F;
        this.mode = 1;
    }

    public static void setHints(BarcodeOptions2 options, zzdf hints) {
        // getClass() throws NullPointerException for a null argument before any state changes, so
        // a failed call leaves bitField0 and hints untouched.
        hints.getClass();
        // Bit 8 marks hints and bit 2 marks formats; the bits do not overlap, so setting both
        // gives bitField0 10.
        options.bitField0 |= 8;
        options.hints = hints;
    }

    public static ProtoBuilder newBuilder() {
        return ((ProtoBuilder)DEFAULT_INSTANCE.zzG());
    }

    public static BarcodeOptions2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFormats(BarcodeOptions2 options, zzdf formats) {
        formats.getClass();
        options.bitField0 |= 2;
        options.formats = formats;
    }

    @Override
    public final Object zzg(int methodToInvoke, Object arg0, Object arg1) {
        // The request code is shifted down by one. Code 1 returns the byte 1, 3 returns zzS
        // applied to the default instance, 4 a fresh instance, 5 a new ProtoBuilder and 6 the
        // default instance, while 2 or any other code returns null.
        int index = methodToInvoke - 1;
        if(index != 0) {
            if(index != 2) {
                if(index != 3) {
                    if(index != 4) {
                        if(index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(null);
                }
                return new BarcodeOptions2();
            }
            Object[] values = {"", "", "", "", "", "", "", "", "", ""};
            return zzeh.zzS(DEFAULT_INSTANCE, "", values);
        }
        return (byte)1;
    }
}
