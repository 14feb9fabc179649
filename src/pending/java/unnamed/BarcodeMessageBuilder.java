/*
 * Builder for BarcodeMessage, started from that type's default instance through the zzeb base.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeMessageBuilder extends zzeb implements zzfn {
    public BarcodeMessageBuilder(BuilderAccessMarker marker) {
        super(BarcodeMessage.defaultInstance());
    }
}
