/*
 * Subclass of zzeb starting from BarcodeOptionsMessage's default instance. withOption calls zzm
 * before setting the format at the given index on zza, and returns this so calls chain.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptionsBuilder extends zzeb implements zzfn {
    public BarcodeOptionsBuilder() {
        super(BarcodeOptionsMessage.getDefaultInstance());
    }

    public final BarcodeOptionsBuilder withOption(int index, Format format) {
        zzm();
        BarcodeOptionsMessage.setFormat((BarcodeOptionsMessage) this.zza, index, format);
        return this;
    }
}
