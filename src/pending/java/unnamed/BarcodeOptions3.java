/*
 * Subclass of the barcode library type, built from the BarcodeConfig default instance whatever
 * marker is passed.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptions3 extends zzeb
        implements zzfn {
    public BarcodeOptions3(BuilderMarker marker) {
        super(BarcodeConfig.getDefaultInstance());
    }

}
