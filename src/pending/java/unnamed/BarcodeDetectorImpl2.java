/*
 * Extends the internal zzeb class of the bundled ML Kit barcode library; its constructor always
 * passes ProtoMessage's default instance to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorImpl2 extends zzeb implements zzfn  {

    public BarcodeDetectorImpl2(Placeholder13 placeholder) {
        super(ProtoMessage.getDefaultInstance());
    }
}
