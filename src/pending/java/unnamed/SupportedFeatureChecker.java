/*
 * Singleton predicate that reports a feature id as supported whenever FeatureLookup.lookup returns
 * any non-zero value.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

public final class SupportedFeatureChecker implements zzel {

    public static final zzel INSTANCE = new SupportedFeatureChecker();

    @Override
    public final boolean zza(int featureId) {
        return FeatureLookup.lookup(featureId) != 0;
    }
}
