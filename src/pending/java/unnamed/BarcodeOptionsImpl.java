/*
 * Seeds the zzeb superclass with BarcodeDetectorOptions.getDefaultInstance(). The access argument
 * is not used.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptionsImpl extends zzeb implements zzfn {
   public BarcodeOptionsImpl(BarcodeDetectorOptionsAccess access) {
      super(BarcodeDetectorOptions.getDefaultInstance());
   }
}
