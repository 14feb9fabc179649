package unnamed;

import pl.galnovex.common.util.PrefKeys;

/**
 * Names of the broadcasts the app sends to itself and of their extras. Each name is built through
 * BrandConfig, as in PrefKeys, so it carries the brand's package.
 */
public final class BroadcastActions {

    public interface Screen {
        String REFRESH_DISPLAY = BrandConfig.withIntentAction("AM_INTENT_REFRESH_DISPLAY");
    }

    public interface Action {
        /** A DialogFragment by class name: the one LocalReceivers shows (runDialogFragmentAction). */
        String SHOW_DIALOG = PrefKeys.IntentActions.runDialogFragmentAction;
        /** An SMS handed to the user's SMS app: the one LocalReceivers opens (runSmsIntentAction). */
        String SEND_SMS = PrefKeys.IntentActions.runSmsIntentAction;
        String PURCHASE_STATE_CHANGED = BrandConfig.withIntentAction("AM_INTENT_PURCHASE_STATE_CHANGED");
    }

    public interface Extra {
        String DIALOG_CLASS_NAME = PrefKeys.IntentExtras.runActivityClassName;
    }

    public interface Extras {
        String SMS_NUMBER = PrefKeys.IntentExtras.smsPhoneNumber;
        String SMS_TEXT = PrefKeys.IntentExtras.smsBody;
    }

    public interface Actions {
        String SHOW_MAP = BrandConfig.withIntentAction("AM_INTENT_SHOW_MAP");
        String ACTION = SHOW_MAP;
        /** The search screens' own actions: opened from the map, or for a route point. */
        String ADDRESS_ACTION = PrefKeys.IntentActions.placeSelectionFromMapAction;
        String PLACE_ACTION = PrefKeys.IntentActions.placeSelectionFromRouteAction;
    }

    public interface Intents {
        String FINISH_ACTIVITY = BrandConfig.withIntentAction("AM_INTENT_FINISH_ACTIVITY");
    }

    public interface Navigation {
        String WAIT_FOR_LOCATION = PrefKeys.IntentActions.currentLocationRequestedAction;
        String ROUTE_CALCULATED = BrandConfig.withIntentAction("AM_INTENT_ROUTE_CALCULATED");
        String NAVIGATE_BACK = BrandConfig.withIntentAction("AM_INTENT_NAVIGATE_BACK");
    }

    public interface RouteActions {
        String routeDeleted = BrandConfig.withIntentAction("AM_INTENT_ROUTE_DELETED");
    }
}
