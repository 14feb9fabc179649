/*
 * Attaches a suppressed exception to a throwable. Throwable.addSuppressed is used when the Android
 * SDK level is 19 or higher or cannot be determined, and the parent Factory's handling is used
 * otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class AddSuppressedStrategy extends Factory {
    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed){
        // The two arguments are checked under the labels "cause" and "exception"; a null argument
        // throws before anything is attached.
        Intrinsics.checkNotNull(throwable, "cause");
        Intrinsics.checkNotNull(suppressed, "exception");

        if (isSdkAtLeast(19)) {
            throwable.addSuppressed(suppressed);
        } else {
            super.addSuppressed(throwable, suppressed);
        }
    }

    // An unknown SDK version counts as new enough.
    private final boolean isSdkAtLeast(int minVersion) {
        Integer sdkVersion = SdkVersion.sdkInt;
        return sdkVersion == null || sdkVersion >= minVersion;
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                // Reflection lets this class load where android.os.Build is absent. Any failure
                // there yields null, which isSdkAtLeast treats as new enough, so addSuppressed is
                // used.
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                value = field instanceof Integer ? (Integer) field : null;
            } catch (Throwable e) {
                value = null;
            }
            // Non-positive values are treated as unknown.
            sdkInt = value != null && value > 0 ? value : null;
        }
    }
}
