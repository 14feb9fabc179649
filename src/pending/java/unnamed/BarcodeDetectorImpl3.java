package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

/**
 * Builder that starts from the default {@link BarcodeConfigMessage} instance.
 */
public final class BarcodeDetectorImpl3 extends zzeb implements zzfn {

    /**
     * The token is not used; the builder always starts from the default message instance.
     */
    public BarcodeDetectorImpl3(BuilderAccessToken token) {
        super(BarcodeConfigMessage.getDefaultInstance());
    }

}
