/*
 * Builds BarcodeOptionsProto messages, handing the proto's default instance to the zzeb base
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptionsBuilder2 extends zzeb<BarcodeOptionsProto, BarcodeOptionsBuilder2> implements zzfn {
        public BarcodeOptionsBuilder2(Params params) {
            super(BarcodeOptionsProto.defaultInstance());
        }
    }
