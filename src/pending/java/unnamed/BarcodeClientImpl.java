/*
 * Extends the bundled ML Kit barcode base class, building it from the value that
 * MlkitSupplier.get() returns.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeClientImpl extends zzeb implements zzfn {
    public BarcodeClientImpl(BuilderAccessToken placeholder) {
        super(MlkitSupplier.get());
    }
}
