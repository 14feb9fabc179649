/*
 * Turns byte counts into readable strings: toDisplayString uses ExternalStorageUtil.formatSizeCeil
 * and toShortString uses formatSizeFloor.
 */
package unnamed;

import pl.galnovex.common.util.ExternalStorageUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PrettyUnitBytesFormatter implements LongToStringConverter {

    @Override
    public String toDisplayString(long size) {
        String bytes = ExternalStorageUtil.formatSizeCeil(size);
        // Throws here if the helper returns null, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(bytes, "getPrettyUnitBytesRoundToUpperValue(...)");
        return bytes;
    }

    @Override
    public String toShortString(long size) {
        String bytes = ExternalStorageUtil.formatSizeFloor(size);
        Intrinsics.checkNotNullExpressionValue(bytes, "getPrettyUnitBytesRoundToLowerValue(...)");
        return bytes;
    }
}
