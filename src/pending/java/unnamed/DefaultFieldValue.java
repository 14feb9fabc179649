/*
 * Shared predicate for the zzel interface that accepts an int whenever EnumConverter maps it to a
 * nonzero value.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;

public final class DefaultFieldValue implements zzel {
    public static final zzel INSTANCE = new DefaultFieldValue();

    @Override
    public final boolean zza(int i) {
        return EnumConverter.toValue(i) != 0;
    }
}
