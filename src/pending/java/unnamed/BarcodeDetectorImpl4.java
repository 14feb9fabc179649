/*
 * Concrete subclass whose constructor ignores its argument and passes the shared
 * RateAppConfigMessage instance to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorImpl4 extends zzeb implements zzfn {
    public BarcodeDetectorImpl4(Placeholder13 placeholder) {
        super(RateAppConfigMessage.getSharedInstance());
    }
}
