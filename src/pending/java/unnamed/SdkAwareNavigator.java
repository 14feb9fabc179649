/*
 * Picks the random source: ThreadLocalRandomSource when the platform API level is 34 or higher or
 * cannot be read, and otherwise the source from the parent strategy.
 */
package unnamed;

public class SdkAwareNavigator extends AddSuppressedStrategy {
    @Override
    public RandomBase getRandom() {
        return isSdkNullOrAtLeast(34) ? new ThreadLocalRandomSource() : super.getRandom();
    }

    public final boolean isSdkNullOrAtLeast(int apiLevel) {
        Integer sdkInt = SdkVersion.sdkInt;
        // A null level counts as new enough, so where android.os.Build cannot be loaded the
        // thread-local source is used.
        return sdkInt == null || sdkInt.intValue() >= apiLevel;
    }

    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when it is unavailable or not positive
        static {
            Integer sdk;
            try {
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    sdk = (Integer) field;
                } else {
                    sdk = null;
                }
            } catch (Throwable th) {
                sdk = null;
            }
            sdkInt = (sdk == null || sdk.intValue() <= 0) ? null : sdk;
        }
    }
}
