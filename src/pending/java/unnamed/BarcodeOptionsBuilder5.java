/*
 * Builder over a ScanConfig message. Each setter calls zzm, then writes one value into the config
 * held in zza, and returns this for chaining.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptionsBuilder5 extends zzeb implements zzfn {
    public BarcodeOptionsBuilder5() {
        if (true) {
            throw null;
        }
        super(null);
    }

    /**
     * setFormat writes through setWidth, setMode through setHeight, setThreshold through addYCoord
     * and setScale through addXCoord.
     */
    public final BarcodeOptionsBuilder5 setFormat(int i) {
        zzm();
        ScanConfig.setWidth((ScanConfig) this.zza, i);
        return this;
    }

    public final BarcodeOptionsBuilder5 setThreshold(float f) {
        zzm();
        ScanConfig.addYCoord((ScanConfig) this.zza, f);
        return this;
    }

    public final BarcodeOptionsBuilder5 setScale(float f) {
        zzm();
        ScanConfig.addXCoord((ScanConfig) this.zza, f);
        return this;
    }

    public final BarcodeOptionsBuilder5 setMode(int i) {
        zzm();
        ScanConfig.setHeight((ScanConfig) this.zza, i);
        return this;
    }

    /**
     * Starts from ScanConfig's default instance; the marker argument is not read.
     */
    public BarcodeOptionsBuilder5(BuilderMarker marker) {
        super(ScanConfig.getDefaultInstance());
    }

}
