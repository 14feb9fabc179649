/*
 * Sends app analytics to a Matomo tracker that is built lazily on first use and then shared by
 * every method through getTracker. Screen and generic events go out as Matomo events built with
 * TrackHelper, and searches and account data go out as raw TrackMe hits. Many listener callbacks
 * are forwarded to DialogLauncher.INSTANCE or do nothing. Construction starts a 10-second
 * heartbeat, and the session timeout it manages stays put until trackSessionStarted lifts it to
 * 2000. retryDelayMs is state shared by startHeartbeat and each heartbeat tick, and
 * trackSessionEnded flushes queued hits.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.QueryParams;
import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.CustomDimension;
import org.matomo.sdk.extra.TrackHelper;

import pl.galnovex.common.AppBase;

public class AnalyticsTracker3 implements AnalyticsListener {
    public static final String TAG = LogUtils2.tagFor(AnalyticsTracker3.class);
    /**
     * Guava's memoize runs createTracker once, on the first get, and returns the same Tracker
     * afterwards. This initializer runs before the constructor body, so startHeartbeat already
     * finds it ready.
     */
    public final Supplier<Tracker> tracker = Suppliers.memoize(() -> createTracker());
    /**
     * Supplied by the caller; the heartbeat subscription is added to it, so disposing or clearing
     * it stops the ticks.
     */
    public final CompositeDisposable disposables;
    /**
     * Next value to write as the session timeout; it only ever grows, in steps of 2000.
     */
    public int retryDelayMs = 0;

    public AnalyticsTracker3(CompositeDisposable disposables) {
        // Must be assigned before startHeartbeat runs, because startHeartbeat adds its
        // subscription to this container.
        this.disposables = disposables;
        startHeartbeat();
    }

    /**
     * Runs every 10 s. It is skipped while the session timeout is under 2000, which holds after
     * startHeartbeat sets it to 0 until trackSessionStarted raises it. After that, each tick
     * applies retryDelayMs and then adds 2000, giving 2000, 4000, and so on up to 120000. Once
     * retryDelayMs reaches 122000, ticks change nothing.
     */
    public final void sendHeartbeat(Long aLong) throws Exception {
        if (getTracker().getSessionTimeout() < 2000) return;
        if (retryDelayMs > 120000) return;
        getTracker().setSessionTimeout(retryDelayMs);
        retryDelayMs += 2000;
    }

    @Override
    public void trackScreenWithSource(String screenName, String path) {
        if (StringUtils3.isNullOrEmpty(path)) {
            // With no path given, one is derived from the screen name: " Route Planner " is
            // trimmed, its spaces become underscores and it is lowercased, giving
            // "/route_planner".
            path = "/" + screenName.trim().replace(' ', '_').toLowerCase();
        }
        // Each screen entry produces two hits: a screen view on the path, and an ENTER_SCREEN
        // event with the screen name as category.
        TrackHelper.track().screen(path).with(getTracker());
        TrackHelper.track().event(screenName, "ENTER_SCREEN").with(getTracker());
    }

    @Override
    public void trackScreenClosed(String screenName) {
        // The screen callbacks here share one pattern: the screen name is the event category and a
        // fixed action string marks the transition.
        TrackHelper.track().event(screenName, "LEAVE_SCREEN").with(getTracker());
    }

    @Override
    public void trackScreenOpened(String screenName) {
        TrackHelper.track().event(screenName, "UP").with(getTracker());
    }

    @Override
    public void trackScreenVisited(String screenName) {
        TrackHelper.track().event(screenName, "BACK").with(getTracker());
    }

    @Override
    public void trackScreenName(String screenName) {
        TrackHelper.track().event(screenName, "OUT_OF_WND_CLICK").with(getTracker());
    }

    @Override
    public void trackScreenShown(String screenName) {
        TrackHelper.track().event(screenName, "APP_IN_FOREGROUND_STATE").with(getTracker());
    }

    @Override
    public void trackScreenHidden(String screenName) {
        TrackHelper.track().event(screenName, "APP_IN_BACKGROUND_STATE").with(getTracker());
    }


    @Override
    public void logSearch(AnalyticsSearchModel searchEvents) {
        // A null or empty phrase sends nothing; the search type is passed in as the category
        // without any check.
        if (!StringUtils3.isNullOrEmpty(searchEvents.getSearchPhrase())) {
            TrackMe tg = new TrackMe()
                    .set(QueryParams.SEARCH_KEYWORD, searchEvents.getSearchPhrase())
                    .set(QueryParams.SEARCH_CATEGORY, searchEvents.getSearchType());
            getTracker().track(tg);
        }
    }

    @Override
    public void trackSessionEnded() {
        // Sends the queued hits now instead of waiting for the tracker's own dispatch cycle.
        getTracker().dispatch();
    }

    @Override
    public void trackEvent(final AnalyticsEvent command) {
        // An event equal to the shared empty instance is dropped without a hit.
        if (command.equals(AnalyticsEvent.DEFAULT_INSTANCE.getEmpty())) return;
        TrackHelper.EventBuilder builder = TrackHelper.track()
                .event(getScreenName(command),
                        getEventName(command));
        // The value is optional. When present it is narrowed to float, so large or very precise
        // numbers lose precision.
        if (command.getValue() != null) builder.value(command.getValue().floatValue());
        builder.with(getTracker());
    }

    public final String getScreenName(AnalyticsEvent command) {
        // A null or empty category falls back to "Automapa".
        return StringUtils3.isNullOrEmpty(command.getCategoryName()) ? "Automapa" : command.getCategoryName();
    }

    public final String getEventName(AnalyticsEvent command) {
        // The name is trimmed only for the emptiness test, so a non-blank name is returned
        // untrimmed. A blank name becomes "EVENT_NAME_ERROR ER_43727 -> " followed by the event's
        // toString.
        return StringUtils3.isNullOrEmpty(command.getEventName().trim()) ? "EVENT_NAME_ERROR" + " ER_43727" + " -> " + command : command.getEventName();
    }

    @Override
    public void setCrashlyticsUserId(RouteRequests validityInfo) {
        // The Matomo user id is set only for a non-empty email. Otherwise any id set earlier stays
        // in place.
        if (!StringUtils3.isNullOrEmpty(validityInfo.getEmail())) {
            getTracker().setUserId(validityInfo.getEmail());
        }
        // One hit carries the account fields as custom dimensions 1 to 4, and dimension 5 only
        // when validity is present. The hit is sent even when the email was skipped.
        TrackMe tg = new TrackMe();
        CustomDimension.setDimension(tg, 1, validityInfo.getSignature());
        CustomDimension.setDimension(tg, 2, validityInfo.getToken());
        CustomDimension.setDimension(tg, 3, validityInfo.getProductId());
        CustomDimension.setDimension(tg, 4, validityInfo.getName());
        if (validityInfo.getValidity() != null)
            CustomDimension.setDimension(tg, 5, validityInfo.getValidity().toString());
        getTracker().track(tg);
    }


    @SuppressLint("CheckResult")
    public final void startHeartbeat() {
        // At construction retryDelayMs is still 0, so the timeout starts at 0 and the heartbeat
        // stays idle until trackSessionStarted raises it.
        getTracker().setSessionTimeout(retryDelayMs);
        retryDelayMs += 2000;
        // interval emits on RxJava's computation scheduler, and observeOn moves sendHeartbeat onto
        // the io scheduler.
        disposables.add(Observable.interval(10L, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(aLong -> sendHeartbeat(aLong)));
    }

    public final Tracker createTracker() {
        // Built with site id 10 against the matomo.php endpoint of the chosen host, using the
        // Matomo singleton for the application context.
        return TrackerBuilder
                .createDefault(getBaseUrl() + "/matomo.php", 10)
                .setTrackerName("AUTOMAPA APP")
                .build(Matomo.getInstance(LibCore.getAppContext()));
    }

    public final String getBaseUrl() {
        // The host depends only on AppBase.isPlay().
        if (AppBase.isPlay()) {
            return "https://play.analytics.example";
        }
        return "https://analytics.example";
    }

    @Override
    public void trackSessionStarted() {
        // Raises the timeout only when it is below 2000, so a later call after heartbeats have
        // lengthened it changes nothing.
        if (getTracker().getSessionTimeout() < 2000) {
            getTracker().setSessionTimeout(2000);
        }
    }


    public Tracker getTracker() {
        // Every tracking call goes through here, so whichever call comes first, on any thread,
        // builds the tracker.
        return tracker.get();
    }

    @Override
    public void logScreenOn() {
        // Screen on clears the tracker's opt-out flag so hits are sent again; screen off sets it.
        if (getTracker().isOptOut()) getTracker().setOptOut(false);
    }

    @Override
    public void logScreenOff() {
        // Same rule as logScreenOn: an inactive session is left untouched.
        if (!getTracker().isOptOut()) getTracker().setOptOut(true);
    }

    /**
     * Most callbacks from here on only delegate to a DialogLauncher.INSTANCE method and send
     * nothing through this tracker; logText and logAndroidAutoNavigateIntent are the exceptions.
     */
    @Override
    public void trackSettingsClosed() {
        DialogLauncher.INSTANCE.openInstallMap();
    }

    @Override
    public void trackMapDownloadStarted() {
        DialogLauncher.INSTANCE.openAutomapa();
    }

    @Override
    public void trackNotificationsEnabled() {
        DialogLauncher.INSTANCE.openUntitledScreen();
    }

    @Override
    public void trackPurchaseRestored() {
        DialogLauncher.INSTANCE.openPlaySubscription();
    }

    @Override
    public void trackLogout() {
        DialogLauncher.INSTANCE.openPlaySubscriptionTwo();
    }

    @Override
    public void trackPermissionsDenied() {
        DialogLauncher.INSTANCE.openUntitledScreenThree();
    }

    @Override
    public void trackNotificationsDisabled() {
        DialogLauncher.INSTANCE.openUntitledScreenFour();
    }

    @Override
    public void trackBluetoothConnected() {
        DialogLauncher.INSTANCE.openUntitledScreenTwo();
    }

    @Override
    public void trackVoiceEnabled() {
        DialogLauncher.INSTANCE.openSpeedUpdateDialog();
    }

    @Override
    public void trackRouteCancelled() {
        DialogLauncher.INSTANCE.openSpeedUpdateDialogTwo();
    }

    @Override
    public void trackMapDownloadFinished() {
        DialogLauncher.INSTANCE.showAutomapa();
    }

    @Override
    public void trackAppStopped() {
        DialogLauncher.INSTANCE.showInstallMap();
    }

    @Override
    public void trackPurchaseCancelled() {
        DialogLauncher.INSTANCE.showPlaySubscription();
    }

    @Override
    public void trackSpeedLimitWarning() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog();
    }

    @Override
    public void trackVoiceSelected(String text) {
        DialogLauncher.INSTANCE.trackProlongation(text);
    }

    @Override
    public void trackSyncFailed() {
        DialogLauncher.INSTANCE.showProlongation();
    }

    @Override
    public void trackPromoCode(String text) {
        DialogLauncher.INSTANCE.showProlongationResult(text);
    }

    @Override
    public void trackParkingSearch() {
        DialogLauncher.INSTANCE.trackAutoRadarDialog();
    }

    @Override
    public void trackHudDisabled() {
        DialogLauncher.INSTANCE.showNullTitleDialog();
    }

    @Override
    public void trackPermissionsGranted() {
        DialogLauncher.INSTANCE.showUntitledDialog();
    }

    @Override
    public void trackPoiSearch() {
        DialogLauncher.INSTANCE.showAutoRadarDialog();
    }

    @Override
    public void trackAccountCreated() {
        DialogLauncher.INSTANCE.trackPlaySubscription();
    }

    @Override
    public void trackTrialExpired() {
        DialogLauncher.INSTANCE.showPlaySubscriptionB();
    }

    @Override
    public void logAndroidAutoStopped() {
        DialogLauncher.INSTANCE.showUntitledDialogA();
    }

    @Override
    public void trackCarModeEnabled() {
        DialogLauncher.INSTANCE.showUnsupportedMapDialog();
    }

    @Override
    public void trackLicenseExpired() {
        DialogLauncher.INSTANCE.showPlaySubscriptionC();
    }

    @Override
    public void trackPurchaseFailed() {
        DialogLauncher.INSTANCE.showPlaySubscriptionD();
    }

    @Override
    public void logFirstScreensExperimentStarted() {
        DialogLauncher.INSTANCE.showBlankDialog();
    }

    @Override
    public void trackHudEnabled() {
        DialogLauncher.INSTANCE.showDefaultMessage();
    }

    @Override
    public void trackSpeedCameraWarning() {
        DialogLauncher.INSTANCE.trackSpeedUpdateDialog();
    }

    @Override
    public void trackRouteCalculated() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialogB();
    }

    @Override
    public void trackSyncStarted() {
        DialogLauncher.INSTANCE.showProlongation2();
    }

    @Override
    public void trackContinueNavigation(String text) {
        DialogLauncher.INSTANCE.showContinueNavigation(text);
    }

    @Override
    public void setMapsCount(int value) {
        DialogLauncher.INSTANCE.showDetoursBeltDialog(value);
    }

    @Override
    public void logText(String text) {
        // Logged under the fixed category "AA State", with the given text as the action.
        TrackHelper.track().event("AA State", text)
                .with(getTracker());
    }

    @Override
    public void logAndroidAutoNavigateIntent(String category, String action) {
        // The action begins with a separator: category "nav" and action "start" give ", nav,
        // start".
        final String eventName = ", " + category + ", " + action;
        TrackHelper.track()
                .event("Android auto navigate intent", eventName)
                .with(getTracker());
    }

    @Override
    public void trackDestinationReached() {
        DialogLauncher.INSTANCE.showDetoursBelt2();
    }

    @Override
    public void trackNavigationStopped() {
        DialogLauncher.INSTANCE.showRemoveDetourDialog();
    }

    @Override
    public void trackMapOpened() {
        DialogLauncher.INSTANCE.showRecentPurchaseDialog();
    }

    @Override
    public void trackSyncFinished() {
        DialogLauncher.INSTANCE.showRemoveMapCloudAccountDialog();
    }

    @Override
    public void trackFavouriteRemoved() {
        DialogLauncher.INSTANCE.showInstallMap2();
    }

    @Override
    public void trackFavouriteOpened() {
        DialogLauncher.INSTANCE.showBlankDialog2();
    }

    @Override
    public void trackNightModeEnabled() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog2();
    }

    @Override
    public void trackBackupRestored() {
        DialogLauncher.INSTANCE.showAutomapa2();
    }

    @Override
    public void trackSettingsOpened() {
        DialogLauncher.INSTANCE.showRecentPurchaseDialog2();
    }

    @Override
    public void trackMapClosed() {
        DialogLauncher.INSTANCE.trackRecentPurchaseDialog();
    }

    @Override
    public void logAndroidAutoStarted() {
        DialogLauncher.INSTANCE.showUntitledDialog2();
    }

    @Override
    public void logAndroidAutoAmNavStarted() {
        DialogLauncher.INSTANCE.showUntitledDialogC2();
    }

    @Override
    public void trackFuelStationSearch() {
        DialogLauncher.INSTANCE.showAutoRadarDialog2();
    }

    @Override
    public void trackWidgetAdded() {
        DialogLauncher.INSTANCE.showAutoRadarDialog3();
    }

    @Override
    public void trackTutorialFinished() {
        DialogLauncher.INSTANCE.showPlaySubscriptionF();
    }

    @Override
    public void trackCarModeDisabled() {
        DialogLauncher.INSTANCE.showUnsupportedMapDialog2();
    }

    @Override
    public void trackNightModeDisabled() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog3();
    }

    @Override
    public void trackLocationEnabled() {
        DialogLauncher.INSTANCE.showUntitledDialogB();
    }

    @Override
    public void trackGpsSignalLost() {
        DialogLauncher.INSTANCE.showInstallMapB();
    }

    @Override
    public void logAndroidAutoExtNavNavigates() {
        DialogLauncher.INSTANCE.showUntitledDialogB2();
    }

    @Override
    public void trackNavigationResumed() {
        DialogLauncher.INSTANCE.showRemoveDetourDialog2();
    }

    @Override
    public void trackTutorialStarted() {
        DialogLauncher.INSTANCE.showPlaySubscriptionE();
    }

    @Override
    public void trackTrafficEnabled() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialogAlt();
    }

    @Override
    public void trackWidgetRemoved() {
        DialogLauncher.INSTANCE.showAutoRadarDialogAlt();
    }

    @Override
    public void trackNavigationPaused() {
        DialogLauncher.INSTANCE.trackUp();
    }

    @Override
    public void trackTrafficDisabled() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialogAlt2();
    }

    @Override
    public void logJson(String text) {
        DialogLauncher.INSTANCE.showKeepStart(text);
    }

    @Override
    public void trackRerouted() {
        DialogLauncher.INSTANCE.showDetoursBelt3();
    }

    @Override
    public void trackPasswordReset() {
        DialogLauncher.INSTANCE.showPlaySubscription2();
    }

    @Override
    public void trackAccountDeleted() {
        DialogLauncher.INSTANCE.showPlaySubscription3();
    }

    @Override
    public void trackBluetoothDisconnected() {
        DialogLauncher.INSTANCE.trackBack();
    }

    @Override
    public void trackMapDownloadFailed() {
        DialogLauncher.INSTANCE.showNightlyUpdate();
    }

    @Override
    public void trackTutorialSkipped() {
        DialogLauncher.INSTANCE.showPlaySubscriptionAlt2();
    }

    @Override
    public void logAndroidAutoInBackground() {
        DialogLauncher.INSTANCE.showUntitledDialogAlt2();
    }

    @Override
    public void trackShareClicked() {
        DialogLauncher.INSTANCE.showPlaySubscription4();
    }

    @Override
    public void trackMapUpdateFailed() {
        DialogLauncher.INSTANCE.showUpdater();
    }

    @Override
    public void trackMapUpdateFinished() {
        DialogLauncher.INSTANCE.showUpdater2();
    }

    @Override
    public void trackMapUpdateStarted() {
        DialogLauncher.INSTANCE.showUpdater3();
    }

    @Override
    public void trackVoiceDisabled() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog4();
    }

    @Override
    public void trackHistoryCleared() {
        DialogLauncher.INSTANCE.showInstallMapAlt();
    }

    @Override
    public void trackAppPaused() {
        DialogLauncher.INSTANCE.showInstallMap3();
    }

    @Override
    public void logBatteryOptimizationNotGranted() {
        DialogLauncher.INSTANCE.showUntitledDialogSecond();
    }

    @Override
    public void trackGpsSignalRestored() {
        DialogLauncher.INSTANCE.showAutomapaB();
    }

    @Override
    public void logStartScreen() {
        DialogLauncher.INSTANCE.showUntitledDialogThird();
    }

    @Override
    public void trackPoiSelected() {
        DialogLauncher.INSTANCE.showAutoRadarDialog4();
    }

    @Override
    public void trackLicenseActivated() {
        DialogLauncher.INSTANCE.showPlaySubscription5();
    }

    @Override
    public void trackRateClicked() {
        DialogLauncher.INSTANCE.showPlaySubscriptionAlt();
    }

    @Override
    public void trackFeedbackSent() {
        DialogLauncher.INSTANCE.showPlaySubscriptionG();
    }

    @Override
    public void logAndroidAutoInForeground() {
        DialogLauncher.INSTANCE.showUntitledDialogAlt();
    }

    @Override
    public void trackHelpOpened() {
        DialogLauncher.INSTANCE.showPlaySubscriptionH();
    }

    @Override
    public void trackLocationDisabled() {
        DialogLauncher.INSTANCE.showUntitledDialogC();
    }

    @Override
    public void trackNotificationOpened(String message) {
        DialogLauncher.INSTANCE.showRoutingError(message);
    }

    @Override
    public void trackBackupCreated() {
        DialogLauncher.INSTANCE.showAutomapa3();
    }

    @Override
    public void logBatteryOptimizationGranted() {
        DialogLauncher.INSTANCE.showUntitledDialogC3();
    }

    @Override
    public void trackMenuItemClicked(String text) {
        DialogLauncher.INSTANCE.showEnterToMap(text);
    }

    /**
     * The callbacks from here to the end of the class are empty, so nothing is tracked for them.
     */
    @Override
    public void logSignUpFailed(String text) {}

    @Override
    public void logNavigationStart(AnalyticsRoute event) {}

    @Override
    public void logGeneralEvent(String name, Bundle params) {}

    @Override
    public void logSubscriptionPurchasePre(AnalyticsPurchaseModel event) {}

    @Override
    public void logAddToFavourite(AnalyticsAddFavouriteModel event) {}

    @Override
    public void setNoSubDate(String text) {}

    @Override
    public void logSignUp(String text) {}

    @Override
    public void logBeginCheckout(AnalyticsBeginCheckoutModel event) {}

    @Override
    public void logLogin(AnalyticsLoginData event) {}

    @Override
    public void logUrlPassed(PageUrl event) {}

    @Override
    public void logInviteCopy(BasicBundleFactory event) {}

    @Override
    public void trackAppStarted() {}

    @Override
    public void logRoutePointAdd(String name, String value) {}

    @Override
    public void logRoute(AnalyticsRoute event) {}

    @Override
    public void logSubscriptionPurchaseBought(AnalyticsPurchaseModel event) {}

    @Override
    public void logInit(CancelRequest event) {}

    @Override
    public void logStartTrial(String text) {}

    @Override
    public void logInviteClick(BasicBundleFactory event) {}

    @Override
    public void trackAppResumed() {}
}
