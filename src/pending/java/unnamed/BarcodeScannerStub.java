/*
 * A subclass of zzeb that also implements zzfn and is built from the default instance of
 * SyncSettingsMessage; the constructor ignores its marker argument.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarcodeScannerStub extends zzeb implements zzfn {
    public BarcodeScannerStub(DefaultConstructorMarker marker) {
        super(SyncSettingsMessage.getDefaultInstance());
    }
}
