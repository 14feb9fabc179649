package unnamed;

/**
 * Log tags of the SMS and licence receivers, and the intent actions and extras they exchange.
 */
public final class LogTagFactory {

    public static String getTag(Class<?> cls) {
        return LogUtils2.tagFor(cls);
    }

    public static String forClass(Class<?> cls) {
        return LogUtils2.tagFor(cls);
    }

    public interface Actions {
        String ACTION_DEVICE_ASSIGNED = BrandConfig.withIntentAction("AM_INTENT_DEVICE_ASSIGNED");
        String ACTION_SHOW_MESSAGE = BrandConfig.withIntentAction("AM_INTENT_SHOW_MESSAGE");
        String ACTION_SMS_RESULT = BrandConfig.withIntentAction("AM_INTENT_SMS_RESULT");
        String ACTION_SUBSCRIPTION_CANCELLED = BrandConfig.withIntentAction("AM_INTENT_SUBSCRIPTION_CANCELLED");
        String SCHEDULE_CHECK = BrandConfig.withIntentAction("AM_INTENT_LICENSE_SCHEDULE_CHECK");
    }

    public interface Extras {
        String EXTRA_CLOSABLE = BrandConfig.withPackageSegment("EXTRA_CLOSABLE");
        String EXTRA_MESSAGE = BrandConfig.withPackageSegment("EXTRA_MESSAGE");
        String EXTRA_SHOW_DIALOG = BrandConfig.withPackageSegment("EXTRA_SHOW_DIALOG");
        String EXTRA_SUCCESS = BrandConfig.withPackageSegment("EXTRA_SUCCESS");
    }
}
