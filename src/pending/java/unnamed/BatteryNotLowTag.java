package unnamed;

public final class BatteryNotLowTag {
    public static final String TAG;

    static {
        // Computed once at class load and shared by every user of TAG.
        String tagWithPrefix = Logging.tagWithPrefix("BatteryNotLowTracker");
        Preconditions6.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tagWithPrefix;
    }

    public static final String access$getTAG$p() {
        return TAG;
    }
}
