/*
 * Subclass of zzeb implementing zzfn, built from BarcodeDetectorMessage's default instance and
 * adding no members.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorImpl extends zzeb implements zzfn {

    public BarcodeDetectorImpl() {
        super(BarcodeDetectorMessage.getDefaultInstance());
    }

}
