/*
 * zzeb subclass that starts from CoordinatesMessage's default instance. The marker argument is not
 * read.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptions extends zzeb implements zzfn {
    public BarcodeOptions(BuilderAccessMarker marker) {
        super(CoordinatesMessage.getDefault());
    }
}
