package unnamed;

import pl.galnovex.common.util.ExternalStorageUtil;

public final class PrettyUnitBytesFormatter implements LongToStringConverter {

    @Override
    public String toDisplayString(long size) {
        // The display string rounds up and the short string rounds down; each result is checked
        // for null.
        String bytes = ExternalStorageUtil.formatSizeCeil(size);
        Preconditions2.checkNotNullValue(bytes, "getPrettyUnitBytesRoundToUpperValue(...)");
        return bytes;
    }

    @Override
    public String toShortString(long size) {
        String bytes = ExternalStorageUtil.formatSizeFloor(size);
        Preconditions2.checkNotNullValue(bytes, "getPrettyUnitBytesRoundToLowerValue(...)");
        return bytes;
    }
}
