/*
 * Builder for barcode detector options that starts from the default options message instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorOptions2 extends zzeb implements zzfn {
    public BarcodeDetectorOptions2(BuilderMarker marker) {
        super(BarcodeDetectorOptionsProto.getDefaultInstance());
    }
}
