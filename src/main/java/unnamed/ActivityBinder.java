package unnamed;

import pl.galnovex.common.util.PrefKeys;

/**
 * Intent actions, extras and defaults that have no entry in PrefKeys. Like PrefKeys, each name is
 * built through BrandConfig, so it carries the brand's package name.
 */
public final class ActivityBinder {

    public static final class ActionNames {
        public static final String ACTION_ROUTE_START = BrandConfig.withIntentAction("AM_INTENT_ROUTE_START");
        public static final String ACTION_LICENSE_REGISTERED = BrandConfig.withIntentAction("AM_INTENT_LICENSE_REGISTERED");
        public static final String DOWNLOAD_SERVICE_STATE = BrandConfig.withIntentAction("AM_INTENT_DOWNLOAD_SERVICE_STATE");
        // The GPS screen gets the action of the search that opened it: a route point is set as the
        // route editor's searches set it, a point picked from the map opens its context menu.
        public static final String MAP_ACTION = PrefKeys.IntentActions.placeSelectionFromRouteAction;
        public static final String PICK_ACTION = PrefKeys.IntentActions.placeSelectionFromMapAction;
        public static final String EXTRA_LICENSE_EXPIRED = BrandConfig.withPackageSegment("EXTRA_LICENSE_EXPIRED");
    }

    public static final class ExtraNames {
        public static final String STATE = BrandConfig.withPackageSegment("EXTRA_DOWNLOAD_SERVICE_STATE");
        public static final String TIMESTAMP = BrandConfig.withPackageSegment("EXTRA_DOWNLOAD_SERVICE_STATE_TIMESTAMP");
        public static final String extraKey = BrandConfig.withPackageSegment("EXTRA_RESUME");
    }

    public static final class Defaults {
        public static final boolean latitudeNegative = false;
        public static final boolean longitudeNegative = false;
    }

    public static final class Extras {
        public static final String purchaseProcessMapType = BrandConfig.withPackageSegment("EXTRA_PURCHASE_PROCESS_MAP_TYPE");
    }
}
