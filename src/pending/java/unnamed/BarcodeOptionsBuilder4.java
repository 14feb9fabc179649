/*
 * Protobuf-style builder for MapConfig: each setter calls zzm first, stores the message built by
 * the given builder into the instance held in zza, and returns this for chaining.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeOptionsBuilder4 extends zzeb<MapConfig, BarcodeOptionsBuilder4> implements zzfn {
	public BarcodeOptionsBuilder4() {
		super(null);
		throw null;
	}

	public final BarcodeOptionsBuilder4 setOptions(ProtoBuilder builder) {
		zzm();
		MapConfig.setStyle((MapConfig) this.zza, (BarcodeOptions2) builder.zzj());
		return this;
	}

	public final BarcodeOptionsBuilder4 setModel(BarcodeOptionsBuilder3 builder) {
		zzm();
		MapConfig.setOptions((MapConfig) this.zza, (DetectorOptions) builder.zzj());
		return this;
	}

	/**
	 * This constructor starts from the MapConfig default instance.
	 */
	public /* synthetic */ BarcodeOptionsBuilder4(EmptyMarker5 marker) {
		super(MapConfig.getDefaultInstance());
	}
}
