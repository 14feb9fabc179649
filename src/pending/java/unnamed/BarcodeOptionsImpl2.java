/*
 * Subclass of the ML Kit bundled base that passes ProviderRegistry.getDefault() to its parent; the
 * marker argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BarcodeOptionsImpl2 extends zzeb implements zzfn {

  public BarcodeOptionsImpl2(
    final DefaultConstructorMarker handler
  ) {
    super(ProviderRegistry.getDefault());
  }
}
