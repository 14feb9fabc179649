/*
 * A subclass of zzeb that also implements zzfn, whose constructor always passes
 * BarcodeDetectorOptions.defaults() to its parent.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

final public class GeneratedBuilder extends zzeb implements zzfn {

  public GeneratedBuilder(Params params) {
    super(BarcodeDetectorOptions.defaults());
  }
}
