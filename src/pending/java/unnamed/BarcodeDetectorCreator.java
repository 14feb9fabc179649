/*
 * Subclass of an ML Kit internal type whose superclass constructor receives BarcodeProtoMessage's
 * default instance; nothing else is set during construction.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorCreator extends zzeb implements zzfn {
    public BarcodeDetectorCreator(Placeholder13 placeholder13) {
        super(BarcodeProtoMessage.getDefaultInstance());
    }
}
