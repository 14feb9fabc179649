/*
 * Builder that fills a BarcodeRequest message through the ML Kit zzeb builder base, with chainable
 * setters for extensions and options.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class  BarcodeOptionsBuilder3 extends zzeb implements zzfn {
    public BarcodeOptionsBuilder3() {
        super(null);
        // This constructor always throws, so usable instances come from the BuilderAccess
        // constructor, which starts from the default BarcodeRequest.
        throw null;
    }

    public final BarcodeOptionsBuilder3 setExtensions(zzdf extensions) {
        // zzm() runs before each write into this.zza; every setter returns this so calls chain.
        zzm();
        BarcodeRequest.setExtensions((BarcodeRequest) this.zza, extensions);
        return this;
    }

    public final BarcodeOptionsBuilder3 setOptions(BarcodeOptions barcodeOptions) {
        zzm();
        BarcodeRequest.setOptions((BarcodeRequest) this.zza, (BarcodeOptionsData) barcodeOptions.zzj());
        return this;
    }

    public BarcodeOptionsBuilder3(BuilderAccess access) {
        super(BarcodeRequest.getDefaultInstance());
    }
}
