/*
 * Routes analytics calls from the app to a single MapCloudAnalyticsHandler. Counter events go
 * through sendEvent, which fills in defaults from a bit mask, and then logEvent, which posts an
 * event only if the user has opted in or the event is marked global. Route and search data go out
 * as JSON through postKeyValue, and four set* methods pass session attributes straight to the
 * channel. Country purchases share a static timestamp with the nested ThrottleWindow, so at most
 * one such event goes out per 15-minute window across all instances. Callbacks with empty bodies,
 * or with only a null check, send nothing.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both listener interfaces in one object, so a single instance can be registered
 * wherever either type is expected.
 */
public final class MapAnalyticsTracker implements AnalyticsListener, AnalyticsReporter {
	/**
	 * The only output of this class: counters go through postCounter, JSON through postKeyValue,
	 * and app version, map version, map type and license info through their setters.
	 */
	public final MapCloudAnalyticsHandler analyticsChannel;
	/**
	 * Read through isOptedIn on every logEvent call and never cached, so a change to the setting
	 * applies from the next event onward.
	 */
	public final AnalyticsSetting optInUseCase;
	
	/**
	 * One shared instance for the whole class; its check depends only on the static lastEventTime,
	 * not on any tracker instance.
	 */
	public final static ThrottleWindow throttle;
	
	/**
	 * Static because ThrottleWindow is a static nested class with no tracker reference, so it
	 * reads the shared timestamp through this accessor.
	 */
	public final static long getLastEventTime() {
		return lastEventTime;
	}
	
	/**
	 * Both dependencies are required; the null checks throw before any field is assigned.
	 */
	public MapAnalyticsTracker(MapCloudAnalyticsHandler mapCloudAnalyticsChannel, AnalyticsSetting autoMapaAnalyticsOptInOutSettingUseCase) {
		Intrinsics.checkNotNullParameter(mapCloudAnalyticsChannel, "mapCloudAnalyticsChannel");
		Intrinsics.checkNotNullParameter(autoMapaAnalyticsOptInOutSettingUseCase, "autoMapaAnalyticsOptInOutSettingUseCase");
		analyticsChannel = mapCloudAnalyticsChannel;
		optInUseCase = autoMapaAnalyticsOptInOutSettingUseCase;
	}
	
	/**
	 * This callback, like every other one here with an empty body, drops its event, and nothing
	 * reaches analyticsChannel.
	 */
	@Override
	public void trackVoiceSelected(String mapLicenseId) {
	}
	
	@Override
	public void trackAppStarted() {
	}
	
	@Override
	public void trackLocationEnabled() {
	}
	
	@Override
	public void trackLogout() {
	}
	
	@Override
	public void logBatteryOptimizationNotGranted() {
	}
	
	@Override
	public void trackBackupRestored() {
	}
	
	@Override
	public void trackSettingsOpened() {
	}
	
	@Override
	public void trackFeedbackSent() {
	}
	
	@Override
	public void trackTutorialSkipped() {
	}
	
	@Override
	public void trackAppStopped() {
	}
	
	@Override
	public void logAndroidAutoInForeground() {
	}
	
	@Override
	public void trackLicenseExpired() {
	}
	
	@Override
	public void trackVoiceEnabled() {
	}
	
	@Override
	public void trackSpeedLimitWarning() {
	}
	
	@Override
	public void trackMapDownloadFinished() {
	}
	
	@Override
	public void trackTutorialStarted() {
	}
	
	@Override
	public void trackNavigationStopped() {
	}
	
	@Override
	public void trackLocationDisabled() {
	}
	
	@Override
	public void trackTrialExpired() {
	}
	
	@Override
	public void logAndroidAutoExtNavNavigates() {
	}
	
	@Override
	public void trackAppPaused() {
	}
	
	@Override
	public void trackWidgetRemoved() {
	}
	
	@Override
	public void trackBackupCreated() {
	}
	
	@Override
	public void trackMenuItemClicked(String description) {
	}
	
	@Override
	public void trackShareClicked() {
	}
	
	@Override
	public void logAndroidAutoStopped() {
	}
	
	@Override
	public void trackPasswordReset() {
	}
	
	@Override
	public void trackMapUpdateStarted() {
	}
	
	@Override
	public void trackMapClosed() {
	}
	
	@Override
	public void trackAppResumed() {
	}
	
	@Override
	public void trackFavouriteRemoved() {
	}
	
	@Override
	public void trackHistoryCleared() {
	}
	
	@Override
	public void trackGpsSignalLost() {
	}
	
	@Override
	public void trackMapOpened() {
	}
	
	@Override
	public void logInviteClick(BasicBundleFactory bundle) {
	}
	
	@Override
	public void trackNightModeDisabled() {
	}
	
	@Override
	public void trackNavigationPaused() {
	}
	
	/**
	 * Only validates the route; unlike logNavigationStart, which takes the same AnalyticsRoute
	 * type, it posts nothing.
	 */
	@Override
	public void logRoute(AnalyticsRoute analyticsRoute) {
		Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
	}
	
	@Override
	public void logNavigationStart(AnalyticsRoute analyticsRoute) {
		Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
		// Uses the same key as trackCountryPurchased, but posts JSON through postKeyValue, with no
		// throttle and no opt-in check.
		analyticsChannel.postKeyValue("navigation_start", analyticsRoute.toJson());
	}
	
	@Override
	public void trackRateClicked() {
	}
	
	@Override
	public void trackDestinationReached() {
	}
	
	@Override
	public void trackSettingsClosed() {
	}
	
	@Override
	public void logBeginCheckout(AnalyticsBeginCheckoutModel beginCheckout) {
	}
	
	@Override
	public void trackRerouted() {
	}
	
	/**
	 * Among the set* methods, only setAppVersion, setMapVersion, setMapType, setLicenseInfo,
	 * setTravelTime and setTravelDistance reach the channel; the others at most check their
	 * argument for null.
	 */
	@Override
	public void setVehicleType(String carType) {
		Intrinsics.checkNotNullParameter(carType, "carType");
	}
	
	@Override
	public void logSignUp(String method) {
		Intrinsics.checkNotNullParameter(method, "method");
	}
	
	@Override
	public void setOrigin(String origin) {
		Intrinsics.checkNotNullParameter(origin, "origin");
	}
	
	@Override
	public void logSignUpFailed(String method) {
		Intrinsics.checkNotNullParameter(method, "method");
	}
	
	@Override
	public void setLoginType(String loginMethodToMapCloud) {
		Intrinsics.checkNotNullParameter(loginMethodToMapCloud, "loginMethodToMapCloud");
	}
	
	@Override
	public void logLogin(AnalyticsLoginData analyticsLoginMC) {
		Intrinsics.checkNotNullParameter(analyticsLoginMC, "analyticsLoginMC");
	}
	
	@Override
	public void setMapLicence(String licenceType) {
		Intrinsics.checkNotNullParameter(licenceType, "licenceType");
	}
	
	/**
	 * Forwarded unchanged and without an opt-in check, as are the map version, map type and
	 * license info below.
	 */
	@Override
	public void setAppVersion(String appVersion) {
		Intrinsics.checkNotNullParameter(appVersion, "appVersion");
		analyticsChannel.setAppVersion(appVersion);
	}
	
	@Override
	public void setMapVersion(String mapVersion) {
		Intrinsics.checkNotNullParameter(mapVersion, "mapVersion");
		analyticsChannel.setMapVersion(mapVersion);
	}
	
	@Override
	public void setMapType(String mapType) {
		Intrinsics.checkNotNullParameter(mapType, "mapType");
		analyticsChannel.setMapType(mapType);
	}
	
	@Override
	public void setCrashlyticsUserId(RouteRequests user) {
		Intrinsics.checkNotNullParameter(user, "user");
	}
	
	@Override
	public void setLicenseInfo(LicenseInfo licenseInfo) {
		Intrinsics.checkNotNullParameter(licenseInfo, "licenseInfo");
		analyticsChannel.setLicenseInfo(licenseInfo);
	}
	
	@Override
	public void logAddToFavourite(AnalyticsAddFavouriteModel analyticsAddFavouriteModel) {
		Intrinsics.checkNotNullParameter(analyticsAddFavouriteModel, "analyticsAddFavouriteModel");
	}
	
	@Override
	public void logSubscriptionPurchasePre(AnalyticsPurchaseModel analyticsPurchaseModel) {
	}
	
	/**
	 * Posts the model's JSON under the key "search" directly, so neither the throttle nor the
	 * opt-in setting applies.
	 */
	@Override
	public void logSearch(AnalyticsSearchModel analyticsSearchModel) {
		Intrinsics.checkNotNullParameter(analyticsSearchModel, "analyticsSearchModel");
		analyticsChannel.postKeyValue("search", analyticsSearchModel.toJson());
	}
	
	@Override
	public void logInit(CancelRequest analyticsInitModel) {
		Intrinsics.checkNotNullParameter(analyticsInitModel, "analyticsInitModel");
	}
	
	@Override
	public void logAndroidAutoAmNavStarted() {
	}
	
	@Override
	public void logJson(String json) {
		Intrinsics.checkNotNullParameter(json, "json");
	}
	
	@Override
	public void logSubscriptionPurchaseBought(AnalyticsPurchaseModel analyticsPurchaseModel) {
	}
	
	@Override
	public void trackMapUpdateFinished() {
	}
	
	@Override
	public void logAndroidAutoStarted() {
	}
	
	@Override
	public void trackPoiSearch() {
	}
	
	@Override
	public void trackNightModeEnabled() {
	}
	
	@Override
	public void logText(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
	}
	
	@Override
	public void logInviteCopy(BasicBundleFactory bundle) {
	}
	
	@Override
	public void trackGpsSignalRestored() {
	}
	
	@Override
	public void trackHudEnabled() {
	}
	
	@Override
	public void trackCarModeDisabled() {
	}
	
	@Override
	public void logAndroidAutoInBackground() {
	}
	
	@Override
	public void setLicenceRenew(String licenseRenew) {
		Intrinsics.checkNotNullParameter(licenseRenew, "licenseRenew");
	}
	
	@Override
	public void trackPoiSelected() {
	}
	
	@Override
	public void trackPurchaseFailed() {
	}
	
	@Override
	public void trackRouteCancelled() {
	}
	
	/**
	 * Mask 8 keeps isGlobal true and replaces the amount with 1, so this call becomes
	 * postCounter("recent_location_show_on_map", countryCode, true, 1) and is sent even when the
	 * user has opted out.
	 */
	@Override
	public void trackCountryUpdated(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		sendEvent(this, "recent_location_show_on_map", countryCode, true, 0, 8, null);
	}
	
	@Override
	public void trackContinueNavigation(String analyticsContinueNavigation) {
		Intrinsics.checkNotNullParameter(analyticsContinueNavigation, "analyticsContinueNavigation");
	}
	
	@Override
	public void trackMapDownloadStarted() {
	}
	
	@Override
	public void trackMapDownloadFailed() {
	}
	
	@Override
	public void trackTutorialFinished() {
	}
	
	@Override
	public void logStartTrial(String startDate) {
	}
	
	@Override
	public void trackHudDisabled() {
	}
	
	@Override
	public void trackSyncFailed() {
	}
	
	@Override
	public void trackPurchaseRestored() {
	}
	
	@Override
	public void trackPromoCode(String cameraIncidentType) {
	}
	
	@Override
	public void trackSyncFinished() {
	}
	
	@Override
	public void trackParkingSearch() {
	}
	
	@Override
	public void trackSessionStarted() {
	}
	
	@Override
	public void trackTrafficDisabled() {
	}
	
	@Override
	public void setSubscriptionType(String subscriptionType) {
		Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
	}
	
	/**
	 * Same pattern as trackCountryUpdated: a global counter of 1 under "search_for_country", with
	 * the country code as its value.
	 */
	@Override
	public void trackCountrySelected(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		sendEvent(this, "search_for_country", countryCode, true, 0, 8, null);
	}
	
	@Override
	public void setFavoritesCount(int storageSizeBytes) {
	}
	
	@Override
	public void trackNotificationOpened(String instructionType) {
	}
	
	@Override
	public void trackAccountDeleted() {
	}
	
	@Override
	public void trackTrafficEnabled() {
	}
	
	@Override
	public void logScreenOn() {
	}
	
	@Override
	public void setMapsCount(int numberOfCPUCores) {
	}
	
	@Override
	public void setRoutesCalculated(int storageSizeBytes) {
	}
	
	@Override
	public void trackMapUpdateFailed() {
	}
	
	@Override
	public void trackScreenShown(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackHelpOpened() {
	}
	
	@Override
	public void trackSyncStarted() {
	}
	
	@Override
	public void trackSessionEnded() {
	}
	
	/**
	 * Global counter of 1 under "favourite_show_on_map", sent whatever the opt-in setting.
	 */
	@Override
	public void trackCountryDownloaded(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		sendEvent(this, "favourite_show_on_map", countryCode, true, 0, 8, null);
	}
	
	@Override
	public void trackScreenName(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackScreenOpened(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void logFirstScreensExperimentStarted() {
	}
	
	@Override
	public void trackScreenClosed(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackScreenVisited(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void logUrlPassed(PageUrl places) {
	}
	
	@Override
	public void setNoSubDate(String endDate) {
		Intrinsics.checkNotNullParameter(endDate, "endDate");
	}
	
	@Override
	public void trackScreenWithSource(String screenName, String mcToken) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void logAndroidAutoNavigateIntent(String uri, String tag) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		Intrinsics.checkNotNullParameter(tag, "tag");
	}
	
	@Override
	public void setAppRuns(String countOfAppRuns) {
		Intrinsics.checkNotNullParameter(countOfAppRuns, "countOfAppRuns");
	}
	
	@Override
	public void setTrialEndDate(String trialEndDate) {
		Intrinsics.checkNotNullParameter(trialEndDate, "trialEndDate");
	}
	
	@Override
	public void trackFavouriteOpened() {
	}
	
	@Override
	public void trackLicenseActivated() {
	}
	
	@Override
	public void logRoutePointAdd(String country, String city) {
		Intrinsics.checkNotNullParameter(country, "country");
		Intrinsics.checkNotNullParameter(city, "city");
	}
	
	@Override
	public void setTrialEndDays(String daysToExpireTrialLicense) {
		Intrinsics.checkNotNullParameter(daysToExpireTrialLicense, "daysToExpireTrialLicense");
	}
	
	@Override
	public void trackWidgetAdded() {
	}
	
	@Override
	public void trackNavigationResumed() {
	}
	
	@Override
	public void trackPermissionsGranted() {
	}
	
	@Override
	public void trackVoiceDisabled() {
	}
	
	@Override
	public void logScreenOff() {
	}
	
	@Override
	public void setNps(String nps) {
		Intrinsics.checkNotNullParameter(nps, "nps");
	}
	
	@Override
	public void trackEvent(AnalyticsEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
	}
	
	@Override
	public void setGpa(int fromSubscription) {
	}
	
	@Override
	public void trackNotificationsEnabled() {
	}
	
	@Override
	public void trackRouteCalculated() {
	}
	
	@Override
	public void trackNotificationsDisabled() {
	}
	
	/**
	 * Global counter of 1 under "move_map", with the country passed as the value.
	 */
	@Override
	public void trackCountryChanged(String country) {
		Intrinsics.checkNotNullParameter(country, "country");
		sendEvent(this, "move_map", country, true, 0, 8, null);
	}
	
	@Override
	public void trackPermissionsDenied() {
	}
	
	@Override
	public void trackBluetoothConnected() {
	}
	
	@Override
	public void trackFuelStationSearch() {
	}
	
	@Override
	public void trackAccountCreated() {
	}
	
	@Override
	public void trackPurchaseCancelled() {
	}
	
	@Override
	public void trackCarModeEnabled() {
	}
	
	@Override
	public void trackBluetoothDisconnected() {
	}
	
	@Override
	public void logBatteryOptimizationGranted() {
	}
	
	@Override
	public void trackSpeedCameraWarning() {
	}
	
	/**
	 * Throttled: lastEventTime starts at 0, so the first call always passes. A second call 10
	 * minutes later (600000 ms, not above 900000) is dropped, and one at 16 minutes (960000 ms) is
	 * sent.
	 */
	@Override
	public void trackCountryPurchased(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		if (throttle.isExpired()) {
			sendEvent(this, "navigation_start", countryCode, true, 0, 8, null);
			// Stamped only after a send, so dropped calls do not extend the window. The stamp is
			// taken after sendEvent returns.
			lastEventTime = System.currentTimeMillis();
		}
	}
	
	@Override
	public void setTravelTime(long travelTime) {
		// Zero or negative times are dropped. A time of 1200 becomes
		// postCounter("navigation_distance", "", true, 1200): the time travels as the amount, not
		// as the value, and the event is global.
		if (travelTime > 0) logEvent("navigation_distance", "", true, travelTime);
	}
	
	@Override
	public void setTravelDistance(long travelDistance) {
		// Mask 12 sets both bits, forcing isGlobal to false and the amount to 1, so the distance
		// travels only as the string value and is posted only when opted in. For example, 5300
		// becomes postCounter("travel_distance", "5300", false, 1). No positivity check is made
		// here, unlike setTravelTime.
		sendEvent(this, "travel_distance", String.valueOf(travelDistance), false, 0, 12, null);
	}
	
	@Override
	public void trackCountryRemoved(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		sendEvent(this, "change_gps_position", countryCode, true, 0, 8, null);
	}
	
	/**
	 * Reads the stored setting on each call; there is no local copy to go stale.
	 */
	public final boolean isOptedIn() {
		return optInUseCase.readBoolean();
	}
	
	@Override
	public void setDuration(long roundTripTime) {
	}
	
	@Override
	public void logGeneralEvent(String tag, Bundle bundle) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(bundle, "bundle");
	}
	
	@Override
	public void trackScreenHidden(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void logStartScreen() {
	}
	
	/**
	 * Gate for every counter event: a global event is posted whatever the setting, and a
	 * non-global one only when isOptedIn returns true.
	 */
	public final void logEvent(String key, String value, boolean isGlobal, long amount) {
		if (isOptedIn() || isGlobal) {
			analyticsChannel.postCounter(key, value, isGlobal, amount);
		}
	}
	
	static {
		// Created once when the class is loaded, before any instance can call
		// trackCountryPurchased.
		throttle = new ThrottleWindow((DefaultConstructorMarker) null);
	}
	
	// Allows a new navigation start event only 15 minutes after the previous one
	public final static class ThrottleWindow {
		public ThrottleWindow(DefaultConstructorMarker marker) {
			this();
		}
		
		public ThrottleWindow() {
			super();
		}
		
		/**
		 * The comparison is strict, so exactly 900000 ms after the last event is still blocked. It
		 * uses wall-clock time, so changing the device clock moves the window.
		 */
		public final boolean isExpired() {
			return System.currentTimeMillis() - getLastEventTime() > 15 * 60 * 1000;
		}
	}
	
	/**
	 * Shared by all trackers and written only by trackCountryPurchased; it is 0 until the first
	 * throttled event is sent.
	 */
	public static long lastEventTime;
	
	// Bit 4 of the mask selects the default isGlobal (false), bit 8 the default amount (1)
	public static void sendEvent(MapAnalyticsTracker tracker, String key, String value, boolean isGlobal, long amount, int mask, Object marker) {
		// Worked example: mask 8 gives 8&4 = 0, so the caller's isGlobal stands, and 8&8 = 8, so
		// the amount becomes 1. Every caller in this class sets bit 8, so the 0 they pass as the
		// amount is always replaced.
		if ((mask & 4) != 0) {
			isGlobal = false;
		}
		
		if ((mask & 8) != 0) {
			amount = 1L;
		}
		
		// Goes through the instance's logEvent, so the opt-in rule applies to every event sent
		// this way.
		tracker.logEvent(key, value, isGlobal, amount);
	}
}
