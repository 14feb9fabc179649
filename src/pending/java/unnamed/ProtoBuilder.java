/*
 * Builder for a BarcodeOptions2 message: each setter calls zzm and then writes its value into the
 * message held in zza, returning the builder so calls chain, and the BuilderMarker constructor
 * starts from BarcodeOptions2's default instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class ProtoBuilder extends zzeb
    implements zzfn {
  public ProtoBuilder() {
    super(null);
    throw null;
  }

  public final ProtoBuilder setTarget(zzdf value) {
    zzm();
    BarcodeOptions2.setFormats((BarcodeOptions2) zza, value);
    return this;
  }

  public final ProtoBuilder setOwner(zzdf value) {
    zzm();
    BarcodeOptions2.setHints((BarcodeOptions2) zza, value);
    return this;
  }

  public ProtoBuilder(BuilderMarker marker) {
    super(BarcodeOptions2.getDefaultInstance());
  }
}
