/*
 * Forwards app events and user attributes to Firebase Analytics, plus one Crashlytics key, behind
 * the listener and reporter interfaces it implements. Every sending method follows the same path:
 * null checks on object parameters, then a fresh lookup of the FirebaseAnalytics instance from the
 * shared helper, then a silent drop when that lookup returns null. Event methods pass a model's
 * own Bundle, a Bundle built here, or none. Setter methods store string user properties and format
 * numbers first. Many interface methods only validate their arguments and send nothing, and adding
 * a favourite is the one call gated on app shutdown state.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker implements AnalyticsListener, AnalyticsReporter {

    /**
     * Optional logger. logAddToFavourite checks it for null before writing, so an unset logger is
     * tolerated.
     */
    public static final Logger4 logger = null;
    
    /**
     * Holder built with the marker constructor, giving one shared instance created when the class
     * loads.
     */
    public static final Companion companion = new Companion(null);
    
    /**
     * Resolved once when the tracker is constructed, so AppBase's app component must already be
     * available at that point. The analytics instance is fetched from this helper on every call
     * rather than cached here, so each method sees whatever the helper returns at that moment.
     */
    public final AnalyticsHelper firebaseHolder = AppBase.getAppComponent().getAnalyticsHelper();

    @Override
    public void logSearch(final AnalyticsSearchModel analyticsSearchModel) {
        // Throws before any Firebase work if the caller passed null, so a bad call fails at its
        // source rather than producing an event without parameters.
        Intrinsics.checkNotNullParameter(
                analyticsSearchModel,
                "analyticsSearchModel"
        );
        // A null instance means analytics is not available. The event is dropped without error,
        // and every sending method here follows the same rule.
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("search", analyticsSearchModel.toBundle());
        }
    }

    @Override
    public void logAddToFavourite(final AnalyticsAddFavouriteModel analyticsAddFavouriteModel) {
        Intrinsics.checkNotNullParameter(
                analyticsAddFavouriteModel,
                "analyticsAddFavouriteModel"
        );
        // While the app is exiting, neither branch sends add_to_favourite. The info line is
        // written only when a logger is present, and the early return has the same effect as
        // falling out of the if.
        if (ExitHandler.isExiting()) {
            if (logger != null) {
                logger.info("Skipping add_to_favourite Firebase event - app is shutting down");
                return;
            }
        } else {
            // Outside shutdown this behaves like the other event methods, sending the favourite
            // model's own Bundle.
            FirebaseAnalytics fa = firebaseHolder.getAnalytics();
            if (fa != null) {
                fa.logEvent("add_to_favourite", analyticsAddFavouriteModel.toBundle());
            }
        }
    }

    @Override
    public void logAndroidAutoStarted() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // A null Bundle sends the event with no parameters, which Firebase's logEvent accepts.
            // The other parameterless events below rely on the same behaviour.
            fa.logEvent("android_auto_was_started", null);
        }
    }

    @Override
    public void logAndroidAutoStopped() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("android_auto_was_stopped", null);
        }
    }

    @Override
    public void logAndroidAutoInForeground() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("android_auto_in_foreground", null);
        }
    }

    @Override
    public void logAndroidAutoNavigateIntent(
            final String uri,
            final String tag
    ) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // A new Bundle is built on each call, holding the two strings under the keys "uri" and
        // "tag". Anything reading this event must use exactly those keys.
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        bundle.putString("tag", tag);
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("android_auto_navigate_intent", bundle);
        }
    }

    @Override
    public void logScreenOff() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("screen_off", null);
        }
    }

    @Override
    public void logScreenOn() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("screen_on", null);
        }
    }

    @Override
    public void logBatteryOptimizationGranted() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("battery_optimization_granted", null);
        }
    }

    @Override
    public void logBatteryOptimizationNotGranted() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("battery_optimization_not_granted", null);
        }
    }

    @Override
    public void logLogin(final AnalyticsLoginData analyticsLoginMC) {
        Intrinsics.checkNotNullParameter(analyticsLoginMC, "analyticsLoginMC");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The login data object supplies its own parameters through toBundle, so the event's
            // keys are defined by that type, not here.
            fa.logEvent("login", analyticsLoginMC.toBundle());
        }
    }

    @Override
    public void logSignUp(final String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // The sign-in method string goes under the key "method", the same key logSignUpFailed
        // uses, so success and failure can be compared by method.
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("sign_up", bundle);
        }
    }

    @Override
    public void logSignUpFailed(final String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // This name is uppercase, so in reports it is a separate event from the lowercase
            // "sign_up" sent by logSignUp. Firebase event names are case-sensitive.
            fa.logEvent("SIGN_UP_FAILED", bundle);
        }
    }

    @Override
    public void logSubscriptionPurchasePre(final AnalyticsPurchaseModel analyticsPurchaseModel) {
        Intrinsics.checkNotNullParameter(
                analyticsPurchaseModel,
                "analyticsPurchaseModel"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The same purchase model feeds both this pre-purchase event and the bought event
            // below, so the two events share one set of Bundle keys.
            fa.logEvent(
                    "subscription_purchase_pre",
                    analyticsPurchaseModel.toBundle()
            );
        }
    }

    @Override
    public void logSubscriptionPurchaseBought(final AnalyticsPurchaseModel analyticsPurchaseModel) {
        Intrinsics.checkNotNullParameter(
                analyticsPurchaseModel,
                "analyticsPurchaseModel"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent(
                    "subscription_purchase_bought",
                    analyticsPurchaseModel.toBundle()
            );
        }
    }

    @Override
    public void logInviteClick(final BasicBundleFactory analyticsRecommend) {
        Intrinsics.checkNotNullParameter(
                analyticsRecommend,
                "analyticsRecommend"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The factory builds the parameters at send time. The tracker keeps no Bundle between
            // calls, and the copy event below does the same.
            fa.logEvent("invite_click", analyticsRecommend.createBundle());
        }
    }

    @Override
    public void logInviteCopy(final BasicBundleFactory analyticsRecommend) {
        Intrinsics.checkNotNullParameter(
                analyticsRecommend,
                "analyticsRecommend"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("invite_copy", analyticsRecommend.createBundle());
        }
    }

    @Override
    public void logGeneralEvent(final String tag, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The tag is prefixed, so tag "share" becomes the event "general_share". Firebase
            // limits event names to 40 characters, and the prefix uses 8 of them. The caller's
            // Bundle is passed through unchanged.
            fa.logEvent("general_" + tag, bundle);
        }
    }

    /**
     * This method and the screen-tracking methods below it run only the null check. No event or
     * property reaches Firebase through them.
     */
    @Override
    public void trackScreenName(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void trackScreenOpened(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void trackScreenWithSource(
            final String screenName,
            final String source
    ) {
        // Only screenName is checked, so a null source is accepted.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void trackScreenClosed(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void trackScreenShown(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void trackScreenHidden(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void trackScreenVisited(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void logInit(final CancelRequest analyticsInitModel) {
        Intrinsics.checkNotNullParameter(analyticsInitModel, "analyticsInitModel");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The init model supplies its own parameters through toBundle.
            fa.logEvent("init", analyticsInitModel.toBundle());
        }
    }

    @Override
    public void logStartScreen() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("start_screen", null);
        }
    }

    @Override
    public void logUrlPassed(final PageUrl analyticsUrlPassingModel) {
        Intrinsics.checkNotNullParameter(
                analyticsUrlPassingModel,
                "analyticsUrlPassingModel"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The URL model's toBundle output is sent as it is, so the event's keys are defined by
            // that type.
            fa.logEvent(
                    "url_passed",
                    analyticsUrlPassingModel.toBundle()
            );
        }
    }

    @Override
    public void logAndroidAutoInBackground() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("android_auto_in_background", null);
        }
    }

    @Override
    public void logAndroidAutoExtNavNavigates() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("android_auto_ext_nav_navigates", null);
        }
    }

    @Override
    public void logAndroidAutoAmNavStarted() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("android_auto_am_nav_started", null);
        }
    }

    @Override
    public void logNavigationStart(final AnalyticsRoute analyticsRoute) {
        Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The route model's Bundle is used both here and by logRoute, so both events carry the
            // same keys for the same route.
            fa.logEvent(
                    "navigation_start",
                    analyticsRoute.toBundle()
            );
        }
    }

    @Override
    public void logRoutePointAdd(
            final String country,
            final String city
    ) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");
        // The two strings go under the keys "country" and "city", built fresh for each call.
        Bundle bundle = new Bundle();
        bundle.putString("country", country);
        bundle.putString("city", city);
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("route_point_add", bundle);
        }
    }

    @Override
    public void logRoute(final AnalyticsRoute analyticsRoute) {
        Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("route", analyticsRoute.toBundle());
        }
    }

    @Override
    public void logBeginCheckout(final AnalyticsBeginCheckoutModel analyticsBeginCheckoutModel) {
        Intrinsics.checkNotNullParameter(
                analyticsBeginCheckoutModel,
                "analyticsBeginCheckoutModel"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The checkout model's Bundle is sent unchanged. Nothing is added here before it goes
            // out.
            fa.logEvent(
                    "begin_checkout",
                    analyticsBeginCheckoutModel.toBundle()
            );
        }
    }

    @Override
    public void logStartTrial(final String endDate) {
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Bundle bundle = new Bundle();
        // The end date string is stored as given under "end_date", with no parsing or validation
        // here.
        bundle.putString("end_date", endDate);
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("start_trial", bundle);
        }
    }

    @Override
    public void logFirstScreensExperimentStarted() {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.logEvent("first_screens_experiment_started", null);
        }
    }

    @Override
    public void setLicenceRenew(final String licenseRenew) {
        Intrinsics.checkNotNullParameter(licenseRenew, "licenseRenew");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // A user property stays attached to later events until it is overwritten, so calling
            // this again replaces "licence_renew" rather than adding a second value. Firebase caps
            // user property values at 36 characters.
            fa.setUserProperty("licence_renew", licenseRenew);
        }
    }

    @Override
    public void setMapLicence(final String licenceType) {
        Intrinsics.checkNotNullParameter(licenceType, "licenceType");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty("map_licence", licenceType);
        }
    }

    @Override
    public void setMapVersion(final String mapVersion) {
        Intrinsics.checkNotNullParameter(mapVersion, "mapVersion");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty("map_ver", mapVersion);
        }
    }

    @Override
    public void setLoginType(final String loginMethodToMapCloud) {
        Intrinsics.checkNotNullParameter(
                loginMethodToMapCloud,
                "loginMethodToMapCloud"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The argument is stored under the key "login_type". The parameter name and the
            // property key differ, so trace reports by the key string.
            fa.setUserProperty("login_type", loginMethodToMapCloud);
        }
    }

    @Override
    public void setSubscriptionType(final String subscriptionType) {
        Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty("subscription_type", subscriptionType);
        }
    }

    @Override
    public void setTrialEndDays(final String daysToExpireTrialLicense) {
        Intrinsics.checkNotNullParameter(
                daysToExpireTrialLicense,
                "daysToExpireTrialLicense"
        );
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The caller passes the day count already formatted as a string, unlike
            // setFavoritesCount, which converts an int itself.
            fa.setUserProperty("trial_end_days", daysToExpireTrialLicense);
        }
    }

    @Override
    public void setTrialEndDate(final String trialEndDate) {
        Intrinsics.checkNotNullParameter(trialEndDate, "trialEndDate");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty("trial_end_date", trialEndDate);
        }
    }

    @Override
    public void setNoSubDate(final String dateTimeString) {
        Intrinsics.checkNotNullParameter(dateTimeString, "dateTimeString");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The key is "nosub_date2". The string is stored as given, with no date formatting
            // here.
            fa.setUserProperty("nosub_date2", dateTimeString);
        }
    }

    @Override
    public void setFavoritesCount(final int favoritesCount) {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The int is converted with String.valueOf because user property values are strings,
            // so 12 favourites becomes "12".
            fa.setUserProperty(
                    "favorites_count",
                    String.valueOf(favoritesCount)
            );
        }
    }

    @Override
    public void setRoutesCalculated(final int value) {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty(
                    "routes_calculated",
                    String.valueOf(value)
            );
        }
    }

    @Override
    public void setTravelTime(final long value) {
        // seconds split into whole hours and remaining minutes
        long hour = value / 3600;
        // For example, 3725 s gives hour 1 and (3725 % 3600) / 60 = 125 / 60 = 2, so the property
        // is "1h 2min". Leftover seconds are discarded and hours are not capped, so 90000 s gives
        // "25h 0min".
        long min = (value % 3600) / 60;
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty(
                    "travel_time",
                    hour + "h " + min + "min"
            );
        }
    }

    @Override
    public void setTravelDistance(final long value) {
        // metres shown as kilometres with one decimal digit
        long dist = value / 1000;
        // For example, 12345 m gives dist 12 and remainder 345, and 345 / 100 = 3, so the property
        // is "12.3". The decimal digit is truncated, not rounded: 12999 m gives "12.9", and 999 m
        // gives "0.9".
        long remainder = value % 1000;
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty(
                    "travel_distance",
                    dist + "." + (remainder / 100)
            );
        }
    }

    @Override
    public void setAppRuns(final String countOfAppRuns) {
        Intrinsics.checkNotNullParameter(countOfAppRuns, "countOfAppRuns");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // The run count arrives as a string and is stored unconverted.
            fa.setUserProperty("app_runs", countOfAppRuns);
        }
    }

    @Override
    public void setVehicleType(final String carType) {
        Intrinsics.checkNotNullParameter(carType, "carType");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty("vehicle_type", carType);
        }
    }

    @Override
    public void setGpa(final int gpa) {
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            // Same int-to-string conversion as the other count setters, so gpa 4 is stored as "4".
            fa.setUserProperty("gpa", String.valueOf(gpa));
        }
    }

    @Override
    public void setNps(final String nps) {
        Intrinsics.checkNotNullParameter(nps, "nps");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty("nps", nps);
        }
    }

    @Override
    public void setOrigin(final String origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        FirebaseAnalytics fa = firebaseHolder.getAnalytics();
        if (fa != null) {
            fa.setUserProperty("origin", origin);
        }
    }

    @Override
    public void setCrashlyticsUserId(final RouteRequests user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Crashlytics is taken from its own singleton rather than through the helper, so this key
        // is set even when the helper's analytics instance is null. The value comes from getEmail
        // and is stored as the custom key "user_id", which attaches to later crash reports.
        FirebaseCrashlytics.getInstance()
                .setCustomKey("user_id", user.getEmail());
    }

    @Override
    public void logText(final String text) {
        // The text is checked for null and then discarded. logJson below does the same with its
        // argument.
        Intrinsics.checkNotNullParameter(text, "text");
    }

    @Override
    public void trackMapOpened() {
    }

    @Override
    public void trackCountryDownloaded(final String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    }

    @Override
    public void trackMapClosed() {
    }

    @Override
    public void trackSettingsOpened() {
    }

    @Override
    public void trackSettingsClosed() {
    }

    @Override
    public void trackAppStarted() {
    }

    @Override
    public void trackCountryUpdated(final String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    }

    @Override
    public void trackAppStopped() {
    }

    @Override
    public void trackAppResumed() {
    }

    @Override
    public void trackCountryRemoved(final String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    }

    @Override
    public void trackAppPaused() {
    }

    @Override
    public void trackSessionStarted() {
    }

    @Override
    public void trackCountrySelected(final String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    }

    @Override
    public void trackSessionEnded() {
    }

    @Override
    public void trackRouteCalculated() {
    }

    @Override
    public void trackRouteCancelled() {
    }

    @Override
    public void trackNavigationStopped() {
    }

    /**
     * The count is accepted and discarded, and no user property is set.
     */
    @Override
    public void setMapsCount(final int value) {
    }

    @Override
    public void trackNavigationPaused() {
    }

    @Override
    public void trackNavigationResumed() {
    }

    @Override
    public void trackDestinationReached() {
    }

    @Override
    public void setMapType(final String mapType) {
        Intrinsics.checkNotNullParameter(mapType, "mapType");
    }

    @Override
    public void trackRerouted() {
    }

    @Override
    public void trackSpeedCameraWarning() {
    }

    @Override
    public void trackSpeedLimitWarning() {
    }

    @Override
    public void trackTrafficEnabled() {
    }

    @Override
    public void trackTrafficDisabled() {
    }

    @Override
    public void trackVoiceEnabled() {
    }

    @Override
    public void trackVoiceSelected(final String value) {
    }

    @Override
    public void trackVoiceDisabled() {
    }

    @Override
    public void trackContinueNavigation(final String analyticsContinueNavigation) {
        // Only the null check runs, and the string is not forwarded.
        Intrinsics.checkNotNullParameter(analyticsContinueNavigation, "analyticsContinueNavigation");
    }

    @Override
    public void trackNightModeEnabled() {
    }

    @Override
    public void trackNightModeDisabled() {
    }

    @Override
    public void trackMapDownloadStarted() {
    }

    @Override
    public void trackMapDownloadFinished() {
    }

    @Override
    public void trackCountryChanged(final String country) {
        Intrinsics.checkNotNullParameter(country, "country");
    }

    @Override
    public void trackEvent(final AnalyticsEvent event) {
        // The event object is checked but not sent. Only the typed log and set methods above reach
        // Firebase.
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public void trackMapDownloadFailed() {
    }

    @Override
    public void trackMapUpdateStarted() {
    }

    @Override
    public void trackMapUpdateFinished() {
    }

    @Override
    public void trackMapUpdateFailed() {
    }

    @Override
    public void trackPromoCode(final String value) {
    }

    @Override
    public void trackPurchaseCancelled() {
    }

    @Override
    public void trackPurchaseFailed() {
    }

    @Override
    public void trackPurchaseRestored() {
    }

    @Override
    public void trackLicenseActivated() {
    }

    @Override
    public void trackLicenseExpired() {
    }

    @Override
    public void trackTrialExpired() {
    }

    @Override
    public void trackLogout() {
    }

    @Override
    public void trackAccountCreated() {
    }

    @Override
    public void trackAccountDeleted() {
    }

    @Override
    public void trackPasswordReset() {
    }

    @Override
    public void trackFavouriteRemoved() {
    }

    @Override
    public void trackFavouriteOpened() {
    }

    @Override
    public void setAppVersion(final String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
    }

    @Override
    public void trackHistoryCleared() {
    }

    @Override
    public void logJson(final String json) {
        Intrinsics.checkNotNullParameter(json, "json");
    }

    @Override
    public void trackShareClicked() {
    }

    @Override
    public void trackRateClicked() {
    }

    @Override
    public void trackFeedbackSent() {
    }

    @Override
    public void trackHelpOpened() {
    }

    @Override
    public void trackTutorialStarted() {
    }

    @Override
    public void trackTutorialFinished() {
    }

    @Override
    public void trackTutorialSkipped() {
    }

    @Override
    public void trackPermissionsGranted() {
    }

    @Override
    public void trackPermissionsDenied() {
    }

    @Override
    public void trackLocationEnabled() {
    }

    @Override
    public void trackMenuItemClicked(final String value) {
    }

    @Override
    public void trackLocationDisabled() {
    }

    @Override
    public void trackCountryPurchased(final String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
    }

    @Override
    public void trackNotificationOpened(final String value) {
    }

    @Override
    public void trackNotificationsEnabled() {
    }

    @Override
    public void setLicenseInfo(final LicenseInfo licenseInfo) {
        // Only the non-null check runs. In this class, license attributes reach Firebase through
        // the string setters such as setMapLicence and setSubscriptionType.
        Intrinsics.checkNotNullParameter(licenseInfo, "licenseInfo");
    }

    @Override
    public void trackNotificationsDisabled() {
    }

    @Override
    public void trackGpsSignalLost() {
    }

    @Override
    public void trackGpsSignalRestored() {
    }

    @Override
    public void trackPoiSearch() {
    }

    @Override
    public void trackPoiSelected() {
    }

    @Override
    public void trackParkingSearch() {
    }

    @Override
    public void trackFuelStationSearch() {
    }

    @Override
    public void trackWidgetAdded() {
    }

    @Override
    public void trackWidgetRemoved() {
    }

    @Override
    public void trackCarModeEnabled() {
    }

    @Override
    public void trackCarModeDisabled() {
    }

    @Override
    public void trackHudEnabled() {
    }

    @Override
    public void trackHudDisabled() {
    }

    @Override
    public void trackBluetoothConnected() {
    }

    @Override
    public void trackBluetoothDisconnected() {
    }

    @Override
    public void trackBackupCreated() {
    }

    @Override
    public void trackBackupRestored() {
    }

    @Override
    public void trackSyncStarted() {
    }

    @Override
    public void trackSyncFinished() {
    }

    @Override
    public void trackSyncFailed() {
    }

    /**
     * The duration value is ignored.
     */
    @Override
    public void setDuration(final long rs) {
    }

    
    /**
     * Has no members. The marker constructor overload only delegates to the no-argument one, so
     * both build an equivalent empty object.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(
                DefaultConstructorMarker defaultConstructorMarker
        ) {
            this();
        }
    }
}
