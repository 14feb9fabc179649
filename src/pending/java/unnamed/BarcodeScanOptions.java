/*
 * Seeds the zzeb superclass with DefaultOptions.getDefaultInstance(). The constructor's access
 * argument is ignored.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeScanOptions extends zzeb implements zzfn {
   public BarcodeScanOptions(DefaultOptionsAccess access){
      super(DefaultOptions.getDefaultInstance());
   }
}
