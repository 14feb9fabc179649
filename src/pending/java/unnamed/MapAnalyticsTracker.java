package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Most track methods record nothing and at most check their arguments for null. Only a few forward
 * to analyticsChannel.
 */
public final class MapAnalyticsTracker implements AnalyticsListener, AnalyticsReporter {
	public final MapCloudAnalyticsHandler analyticsChannel;
	public final AnalyticsSetting optInUseCase;
	
	/**
	 * Static, so all trackers share one navigation-start window.
	 */
	public final static ThrottleWindow throttle;
	
	public final static long getLastEventTime() {
		return lastEventTime;
	}
	
	public MapAnalyticsTracker(MapCloudAnalyticsHandler mapCloudAnalyticsChannel, AnalyticsSetting autoMapaAnalyticsOptInOutSettingUseCase) {
		Intrinsics.checkNotNullParameter(mapCloudAnalyticsChannel, "mapCloudAnalyticsChannel");
		Intrinsics.checkNotNullParameter(autoMapaAnalyticsOptInOutSettingUseCase, "autoMapaAnalyticsOptInOutSettingUseCase");
		analyticsChannel = mapCloudAnalyticsChannel;
		optInUseCase = autoMapaAnalyticsOptInOutSettingUseCase;
	}
	
	@Override
	public void trackMapLicenseId(String mapLicenseId) {
	}
	
	@Override
	public void trackLoginStarted() {
	}
	
	@Override
	public void trackGpsEnabled() {
	}
	
	@Override
	public void trackLogout() {
	}
	
	@Override
	public void trackPermissionDenied() {
	}
	
	@Override
	public void trackMenuClosed() {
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
	public void trackZoomOut() {
	}
	
	@Override
	public void trackForegroundMode() {
	}
	
	@Override
	public void trackLicenseExpired() {
	}
	
	@Override
	public void trackVoiceGuidanceOn() {
	}
	
	@Override
	public void trackSpeedLimitShown() {
	}
	
	@Override
	public void trackMapDownloadFinished() {
	}
	
	@Override
	public void trackTrialStarted() {
	}
	
	@Override
	public void trackNavigationCancelled() {
	}
	
	@Override
	public void trackGpsDisabled() {
	}
	
	@Override
	public void trackTrialEnded() {
	}
	
	@Override
	public void trackSimulationStarted() {
	}
	
	@Override
	public void trackMenuOpened() {
	}
	
	@Override
	public void trackSearchCleared() {
	}
	
	@Override
	public void trackRouteSaved() {
	}
	
	@Override
	public void trackDescription(String description) {
	}
	
	@Override
	public void trackShareLocation() {
	}
	
	@Override
	public void trackCarModeEnded() {
	}
	
	@Override
	public void trackLoginFailed() {
	}
	
	@Override
	public void trackMapUpdateStarted() {
	}
	
	@Override
	public void trackPromotionClicked() {
	}
	
	@Override
	public void trackAppClosed() {
	}
	
	@Override
	public void trackSearchOpened() {
	}
	
	@Override
	public void trackFavouriteEdited() {
	}
	
	@Override
	public void trackZoomIn() {
	}
	
	@Override
	public void trackPromotionShown() {
	}
	
	@Override
	public void trackBundleSelected(BasicBundleFactory bundle) {
	}
	
	@Override
	public void trackDayMode() {
	}
	
	@Override
	public void trackNavigationPaused() {
	}
	
	@Override
	public void trackRoute(AnalyticsRoute analyticsRoute) {
		// Only the null check runs; nothing is recorded.
		Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
	}
	
	@Override
	public void trackNavigationStartRoute(AnalyticsRoute analyticsRoute) {
		Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
		// Uses the same key as trackNavigationStart, but posts JSON through postKeyValue, with no
		// throttle and no opt-in check.
		analyticsChannel.postKeyValue("navigation_start", analyticsRoute.toJson2());
	}
	
	@Override
	public void trackRateAppAccepted() {
	}
	
	@Override
	public void trackDestinationReached() {
	}
	
	@Override
	public void trackLaneAssistShown() {
	}
	
	@Override
	public void trackBeginCheckout(AnalyticsBeginCheckoutModel beginCheckout) {
	}
	
	@Override
	public void trackReroute() {
	}
	
	@Override
	public void trackCarType(String carType) {
		Intrinsics.checkNotNullParameter(carType, "carType");
	}
	
	@Override
	public void trackMethodUsed(String method) {
		Intrinsics.checkNotNullParameter(method, "method");
	}
	
	@Override
	public void trackOrigin(String origin) {
		Intrinsics.checkNotNullParameter(origin, "origin");
	}
	
	@Override
	public void trackMethodSelected(String method) {
		Intrinsics.checkNotNullParameter(method, "method");
	}
	
	@Override
	public void trackLoginMethodToMapCloud(String loginMethodToMapCloud) {
		Intrinsics.checkNotNullParameter(loginMethodToMapCloud, "loginMethodToMapCloud");
	}
	
	@Override
	public void trackLoginMapCloud(AnalyticsLoginData analyticsLoginMC) {
		Intrinsics.checkNotNullParameter(analyticsLoginMC, "analyticsLoginMC");
	}
	
	@Override
	public void trackLicenceType(String licenceType) {
		Intrinsics.checkNotNullParameter(licenceType, "licenceType");
	}
	
	@Override
	public void setAppVersion(String appVersion) {
		Intrinsics.checkNotNullParameter(appVersion, "appVersion");
		// The version and type setters forward to the channel after the null check.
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
	public void setUser(ValidityInfo user) {
		Intrinsics.checkNotNullParameter(user, "user");
	}
	
	@Override
	public void setLicenseInfo(LicenseInfo licenseInfo) {
		Intrinsics.checkNotNullParameter(licenseInfo, "licenseInfo");
		analyticsChannel.setLicenseInfo(licenseInfo);
	}
	
	@Override
	public void trackAddFavourite(AnalyticsAddFavouriteModel analyticsAddFavouriteModel) {
		Intrinsics.checkNotNullParameter(analyticsAddFavouriteModel, "analyticsAddFavouriteModel");
	}
	
	@Override
	public void trackPurchaseStarted(AnalyticsPurchaseModel analyticsPurchaseModel) {
	}
	
	@Override
	public void trackSearch(AnalyticsSearchModel analyticsSearchModel) {
		Intrinsics.checkNotNullParameter(analyticsSearchModel, "analyticsSearchModel");
		// Posted directly, so isOptedIn does not apply here, unlike logEvent.
		analyticsChannel.postKeyValue("search", analyticsSearchModel.toJson());
	}
	
	@Override
	public void trackInit(CancelRequest analyticsInitModel) {
		Intrinsics.checkNotNullParameter(analyticsInitModel, "analyticsInitModel");
	}
	
	@Override
	public void trackSimulationStopped() {
	}
	
	@Override
	public void trackJson(String json) {
		Intrinsics.checkNotNullParameter(json, "json");
	}
	
	@Override
	public void trackPurchaseCompleted(AnalyticsPurchaseModel analyticsPurchaseModel) {
	}
	
	@Override
	public void trackMapUpdateFinished() {
	}
	
	@Override
	public void trackCarModeStarted() {
	}
	
	@Override
	public void trackPoiShown() {
	}
	
	@Override
	public void trackNightMode() {
	}
	
	@Override
	public void trackText(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
	}
	
	@Override
	public void trackBundleShown(BasicBundleFactory bundle) {
	}
	
	@Override
	public void trackRateAppShown() {
	}
	
	@Override
	public void trackRouteShared() {
	}
	
	@Override
	public void trackMapRotated() {
	}
	
	@Override
	public void trackBackgroundMode() {
	}
	
	@Override
	public void trackLicenseRenew(String licenseRenew) {
		Intrinsics.checkNotNullParameter(licenseRenew, "licenseRenew");
	}
	
	@Override
	public void trackPoiHidden() {
	}
	
	@Override
	public void trackPurchaseFailed() {
	}
	
	@Override
	public void trackRouteCleared() {
	}
	
	@Override
	public void trackRecentLocationShowOnMap(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		// Mask 8 forces amount 1. isGlobal stays true, so the event is sent even when the user has
		// not opted in.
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
	public void trackRegistrationCompleted() {
	}
	
	@Override
	public void trackStartDate(String startDate) {
	}
	
	@Override
	public void trackNotificationOpened() {
	}
	
	@Override
	public void trackNewsShown() {
	}
	
	@Override
	public void trackRestorePurchases() {
	}
	
	@Override
	public void trackCameraIncidentType(String cameraIncidentType) {
	}
	
	@Override
	public void trackCacheCleared() {
	}
	
	@Override
	public void trackCameraWarningShown() {
	}
	
	@Override
	public void trackGpsSignalFound() {
	}
	
	@Override
	public void trackTrafficHidden() {
	}
	
	@Override
	public void trackSubscriptionType(String subscriptionType) {
		Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
	}
	
	@Override
	public void trackSearchForCountry(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		sendEvent(this, "search_for_country", countryCode, true, 0, 8, null);
	}
	
	@Override
	public void trackFreeStorageSize(int storageSizeBytes) {
	}
	
	@Override
	public void trackInstructionType(String instructionType) {
	}
	
	@Override
	public void trackAccountDeleted() {
	}
	
	@Override
	public void trackTrafficShown() {
	}
	
	@Override
	public void trackMapShown() {
	}
	
	@Override
	public void trackCpuCores(int numberOfCPUCores) {
	}
	
	@Override
	public void trackStorageSize(int storageSizeBytes) {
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
	public void trackNewsletterSubscribed() {
	}
	
	@Override
	public void trackGpsSignalLost() {
	}
	
	@Override
	public void trackFavouriteShowOnMap(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		sendEvent(this, "favourite_show_on_map", countryCode, true, 0, 8, null);
	}
	
	@Override
	public void trackScreenError(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackScreenEntered(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackTutorialShown() {
	}
	
	@Override
	public void trackScreenLeft(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackScreenAction(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackPlaces(AnalyticsPlacesModel places) {
	}
	
	@Override
	public void trackEndDate(String endDate) {
		Intrinsics.checkNotNullParameter(endDate, "endDate");
	}
	
	@Override
	public void trackScreenWithToken(String screenName, String mcToken) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackUri(String uri, String tag) {
		Intrinsics.checkNotNullParameter(uri, "uri");
		Intrinsics.checkNotNullParameter(tag, "tag");
	}
	
	@Override
	public void trackCountOfAppRuns(String countOfAppRuns) {
		Intrinsics.checkNotNullParameter(countOfAppRuns, "countOfAppRuns");
	}
	
	@Override
	public void trackTrialEndDate(String trialEndDate) {
		Intrinsics.checkNotNullParameter(trialEndDate, "trialEndDate");
	}
	
	@Override
	public void trackLicenseScreenShown() {
	}
	
	@Override
	public void trackLicenseActivated() {
	}
	
	@Override
	public void trackCountryAndCity(String country, String city) {
		Intrinsics.checkNotNullParameter(country, "country");
		Intrinsics.checkNotNullParameter(city, "city");
	}
	
	@Override
	public void trackDaysToExpireTrialLicense(String daysToExpireTrialLicense) {
		Intrinsics.checkNotNullParameter(daysToExpireTrialLicense, "daysToExpireTrialLicense");
	}
	
	@Override
	public void trackWidgetUsed() {
	}
	
	@Override
	public void trackNavigationResumed() {
	}
	
	@Override
	public void trackFavouriteRemoved() {
	}
	
	@Override
	public void trackVoiceGuidanceOff() {
	}
	
	@Override
	public void trackMapHidden() {
	}
	
	@Override
	public void trackNps(String nps) {
		Intrinsics.checkNotNullParameter(nps, "nps");
	}
	
	@Override
	public void trackEvent(AnalyticsEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
	}
	
	@Override
	public void trackFromSubscription(int fromSubscription) {
	}
	
	@Override
	public void trackSettingsClosed() {
	}
	
	@Override
	public void trackRouteRecalculated() {
	}
	
	@Override
	public void trackFavouritesOpened() {
	}
	
	@Override
	public void trackMoveMap(String country) {
		Intrinsics.checkNotNullParameter(country, "country");
		sendEvent(this, "move_map", country, true, 0, 8, null);
	}
	
	@Override
	public void trackHistoryOpened() {
	}
	
	@Override
	public void trackHistoryCleared() {
	}
	
	@Override
	public void trackCameraReported() {
	}
	
	@Override
	public void trackRegistrationStarted() {
	}
	
	@Override
	public void trackPurchaseCancelled() {
	}
	
	@Override
	public void trackMapCentered() {
	}
	
	@Override
	public void trackRateAppDeclined() {
	}
	
	@Override
	public void trackPermissionGranted() {
	}
	
	@Override
	public void trackSpeedWarning() {
	}
	
	@Override
	public void trackNavigationStart(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		// lastEventTime starts at 0, so the first call always passes. Example: sent at T, then
		// ignored at T+10 min and sent again at T+16 min.
		if (throttle.isExpired()) {
			sendEvent(this, "navigation_start", countryCode, true, 0, 8, null);
			// The window restarts only when an event was actually sent.
			lastEventTime = System.currentTimeMillis();
		}
	}
	
	@Override
	public void trackNavigationDistance(long travelTime) {
		// Zero and negative times are dropped. The empty value and isGlobal true mean it is sent
		// regardless of opt-in.
		if (travelTime > 0) logEvent("navigation_distance", "", true, travelTime);
	}
	
	@Override
	public void trackTravelDistance(long travelDistance) {
		// Mask 12 is 4|8, so isGlobal becomes false and amount 1; the distance is sent only when
		// opted in.
		sendEvent(this, "travel_distance", String.valueOf(travelDistance), false, 0, 12, null);
	}
	
	@Override
	public void trackChangeGpsPosition(String countryCode) {
		Intrinsics.checkNotNullParameter(countryCode, "countryCode");
		sendEvent(this, "change_gps_position", countryCode, true, 0, 8, null);
	}
	
	public final boolean isOptedIn() {
		return optInUseCase.isEnabled();
	}
	
	@Override
	public void trackRoundTripTime(long roundTripTime) {
	}
	
	@Override
	public void logBundle(String tag, Bundle bundle) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(bundle, "bundle");
	}
	
	@Override
	public void trackScreenView(String screenName) {
		Intrinsics.checkNotNullParameter(screenName, "screenName");
	}
	
	@Override
	public void trackAppOpened() {
	}
	
	public final void logEvent(String key, String value, boolean isGlobal, long amount) {
		// Global events bypass the opt-in check.
		if (isOptedIn() || isGlobal) {
			analyticsChannel.postCounter(key, value, isGlobal, amount);
		}
	}
	
	static {
		// The marker argument only delegates to the no-arg constructor.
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
		
		public final boolean isExpired() {
			// 15 * 60 * 1000 = 900000 ms. The test is strict, so exactly 900000 ms later the event
			// is still held back.
			return System.currentTimeMillis() - getLastEventTime() > 15 * 60 * 1000;
		}
	}
	
	/**
	 * Milliseconds since the epoch of the last sent navigation_start event; 0 until the first one.
	 */
	public static long lastEventTime;
	
	// Bit 4 of the mask selects the default isGlobal (false), bit 8 the default amount (1)
	public static void sendEvent(MapAnalyticsTracker tracker, String key, String value, boolean isGlobal, long amount, int mask, Object marker) {
		if ((mask & 4) != 0) {
			isGlobal = false;
		}
		
		if ((mask & 8) != 0) {
			amount = 1L;
		}
		
		tracker.logEvent(key, value, isGlobal, amount);
	}
}
