/*
 * Two tag helpers that both defer to LogUtils2.tagFor, plus the intent action and extra names;
 * most names are built by BrandConfig from a base name, and two are taken from PrefKeys so they
 * share that value.
 */
package unnamed;

import pl.galnovex.common.util.PrefKeys;

/**
 * Log tags of the SMS and licence receivers, and the intent actions and extras they exchange.
 */
public final class LogTagFactory {

    public static String getTag(Class<?> cls) {
        return LogUtils2.tagFor(cls);
    }

    /**
     * Gives the same tag as getTag.
     */
    public static String forClass(Class<?> cls) {
        return LogUtils2.tagFor(cls);
    }

    public interface Actions {
        /**
         * Interface constants are static and final, computed once when Actions is first
         * initialised.
         */
        String ACTION_DEVICE_ASSIGNED = BrandConfig.withIntentAction("AM_INTENT_DEVICE_ASSIGNED");
        /** The app's message dialog (LocalReceivers shows it). */
        String ACTION_SHOW_MESSAGE = PrefKeys.IntentActions.showMessageDialogAction;
        String ACTION_SMS_RESULT = BrandConfig.withIntentAction("AM_INTENT_SMS_RESULT");
        String ACTION_SUBSCRIPTION_CANCELLED = BrandConfig.withIntentAction("AM_INTENT_SUBSCRIPTION_CANCELLED");
        String SCHEDULE_CHECK = BrandConfig.withIntentAction("AM_INTENT_LICENSE_SCHEDULE_CHECK");
    }

    public interface Extras {
        /**
         * Extras go through withPackageSegment, actions through withIntentAction.
         */
        String EXTRA_CLOSABLE = BrandConfig.withPackageSegment("EXTRA_CLOSABLE");
        String EXTRA_MESSAGE = PrefKeys.IntentExtras.showMessageDescription;
        String EXTRA_SHOW_DIALOG = BrandConfig.withPackageSegment("EXTRA_SHOW_DIALOG");
        String EXTRA_SUCCESS = BrandConfig.withPackageSegment("EXTRA_SUCCESS");
    }
}
