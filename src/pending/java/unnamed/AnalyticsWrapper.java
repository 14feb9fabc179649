package unnamed;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import pl.galnovex.core.analytics.model.MapCloudLoginType;

public interface AnalyticsWrapper {

    public void trackAlert(String label);

    public void trackBookmarkAdded();

    public void trackDestinationSelected(String label);

    public void trackEditFinished();

    public void trackFavoritesOpened();

    public void trackFavorite(String label);

    public void trackFullscreenToggled();

    public void trackGoBack();

    public void trackGpsStatus(int status);

    public void trackInfoRequested(String label);

    public void trackInvertColors();

    public void trackJoinRoute();

    public void trackJumpToPosition();

    public void trackJourneyStarted();

    public void trackKeyPressed(String label);

    public void trackKeyEvent(String label);

    public void trackRouteLayer(AnalyticsRoute analyticsRoute);

    public void trackDayChanged(String label);

    public void trackMenuOpened(String label);

    public void trackMuteToggled(Date date);

    public void trackNaviStarted();

    public void trackOpenSettings();

    public void trackOfflineMode();

    public void trackBeacon(long current);

    public void trackQuickAccess();

    public void trackQueueUpdated();

    public void trackQrScanned(String label);

    public void trackRouteRecalculated(int time);

    public void trackCompensateDeviation(String currentLocation, Bundle extras);

    public void trackSearchSubmitted();

    public void trackSpeedLimit(String label);

    public void trackTrafficToggled(String label);

    public void trackTripSaved();

    public void trackTollToggled(String label);

    public void trackTextEntered(String editAction, String editData);

    public void trackUpdateCheck();

    public void trackLocation(String label, double lat, double lng);

    public void trackVoiceStarted();

    public void trackVolumeAdjusted();

    public void trackSetup();

    public void trackWarningShown();

    public void trackXmlImported();

    public void trackExitApp();

    public void trackYieldRoute(String label);

    public void trackYesClicked();

    public void trackPage(PageUrl record);

    public void trackSetupDefault();

    public void trackAbort();

    public void trackBackFinished();

    public void trackBeaconSent();

    public void trackBottomSheetShown();

    public void trackBreakpoint();

    public void trackBatteryLow();

    public void trackBoxSelected();

    public void trackCancelClicked(String viewTag);

    public void trackEvent(AnalyticsEvent eventType);

    public void trackConfirmed();

    public void trackCompassToggled();

    public void trackCategorySelected();

    public void trackCacheCleared();

    public void trackClassSelected();

    public void trackConstraintsChanged();

    public void trackContinueClicked();

    public void trackDefaultSelected();

    public void trackDisposables(CompositeDisposable disposables);

    public void trackEditRoute();

    public void trackElevationToggled(String enabledStr);

    public void trackExtendRoute();

    public void trackFrameReady();

    public void trackFilterChanged(String message);

    public void trackFocusChanged();

    public void trackFinalized();

    public void trackFinish(CancelRequest cancelRequest);

    public void trackFeedbackSent();

    public void trackForward();

    public void trackGeneric();

    public void trackGuidanceStarted();

    public void trackPairChanged(String status, String serviceUUID);

    public void trackGoto();

    public void trackHelp();

    public void trackInfoDismissed();

    public void trackTapped(long endTime, long startTime);

    public void trackLoginType(MapCloudLoginType state);

    public void trackInstall(String closestOf);

    public void trackImport();

    public void trackLoginStarted(MapCloudLoginType tollCharges);

    public void trackInterface();

    public void trackIntersection();

    public void trackJobUpdated();

    public void trackJourneyFinished();

    public void trackLog(int agent);

    public void trackApplyEdge();

    public void trackLockScreen();

    public void trackMapChanged();

    public void trackMenuItem();

    public void trackMenuFlag();

    public void trackMyRoutes(String keyPrefix);

    public void trackNavigationStarted();

    public void trackNightMode(Date date);

    public void trackNextStep();

    public void trackNative();

    public void trackNewRoute(String msg);

    public void trackNoNavigation();

    public void trackOpenDrawer(DrawerItem menuItem);

    public void trackPackage();

    public void trackSearchModel(AnalyticsSearchModel soundSetting);

    public void trackPrivateRoute(AnalyticsRoute analyticsRoute);

    public void trackProfile();

    public void trackPublic(MapCloudLoginType userRole);

    public void trackBookmark();

    public void trackAlternative(String label);

    public void trackReturn();

    public void trackSearchResult();

    public void trackSaveCompleted();

    public void trackSayCommand();

    public void trackStation();

    public void trackStopped();

    public void trackBeginCheckout(AnalyticsBeginCheckoutModel analyticsBeginCheckoutModel);

    public void trackSwitch();

    public void trackSync();

    public void trackPadding();

    public void trackThumbnail();

    public void trackTimeout();

    public void trackTos();

    public void trackTrack();

    public void trackTransport();

    public void trackTryAgain();

    public void trackDelegateResume();

    public void trackUserLoggedIn();

    public void trackAddFavourite(AnalyticsAddFavouriteModel analyticsAddFavouriteModel);

    public void trackClose();

    public void trackSubscription(PlaySubscription playSubscription);

    public void trackWindowShown();

    public void trackXray();

    public void trackXmlParsed(String xmlPath);

    public void trackExport();

    public void trackYear();

    public void trackYieldEvent();

    public void trackZoom();

    public void trackTrigger();

}
