/*
 * Fans app events out to a shared set of analytics listeners and forwards configuration values to
 * one session backend, all through static state. Each broadcast method walks the listeners queue
 * and invokes one listener callback with its arguments unchanged. The method names often do not
 * match the callbacks they fire, so the body shows what is actually reported. Each set method
 * except setHost hands its value to whatever object backend holds at that moment. reinitialize
 * swaps in a new backend and listener set, sends logScreenOn, and only then sets initialized.
 * applySettings stores the event that getSettings returns and polls ValidityMonitor with the host
 * stored by setHost.
 */
package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.galnovex.common.AppBase;

public final class EventBroadcaster {
    /**
     * Listener set shared by every broadcast. A ConcurrentLinkedQueue can be iterated while other
     * threads add or remove listeners without ConcurrentModificationException. Its iterator is
     * weakly consistent, so a change made during a broadcast may or may not be seen by that
     * broadcast. Listeners are called in the order they were added, and the queue rejects null
     * elements.
     */
    public static final ConcurrentLinkedQueue<AnalyticsListener> listeners = new ConcurrentLinkedQueue<>();

    /**
     * Receives every set call except setHost. It is built in the static block and can later be
     * replaced by reinitialize. Values set before the swap stay on the old object unless the same
     * instance is passed back in.
     */
    public static SessionBackend backend;

    /**
     * False from class load until a reinitialize call finishes; nothing shown sets it back to
     * false.
     */
    public static boolean initialized;

    /**
     * Read by applySettings when it looks up the ValidityMonitor; null until setHost is called.
     */
    public static AppSettings3 host;

    /**
     * The last event given to applySettings, or the empty default from the static block until
     * then; returned by getSettings.
     */
    public static AnalyticsEvent settings;
    static {
        // Runs on first use of the class, so AppBase's app component must already be reachable. If
        // this line throws, class initialization fails and every later use of the class fails with
        // it.
        backend = new SessionBackend(AppBase.getAppComponent().SDb());
        initialized = false;
        settings = AnalyticsEvent.DEFAULT_INSTANCE.getEmpty();
    }

    /**
     * Fires logStartScreen. The isEmpty guard, repeated in every broadcast, only skips building an
     * iterator; an empty queue would loop zero times anyway. If one listener throws, the exception
     * ends the loop and the listeners after it miss the event.
     */
    public static void broadcastSyncNow() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logStartScreen();
            }
        }
    }

    /**
     * Like the other backend setters, adds no check of its own, so null and empty strings reach
     * SessionBackend as given.
     */
    public static void setAccount(String account) {
        backend.setAccount(account);
    }

    public static void setRegion(String region) {
        backend.setRegion(region);
    }

    /**
     * Fires trackCarModeDisabled; broadcastResume sends the matching trackCarModeEnabled.
     */
    public static void broadcastPause() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackCarModeDisabled();
            }
        }
    }

    /**
     * Only stores the reference and notifies nobody. applySettings reads host when it runs, so
     * setHost has to come first for the poll to get a host instead of null.
     */
    public static void setHost(AppSettings3 host) {
        EventBroadcaster.host = host;
    }

    public static void broadcastResume() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackCarModeEnabled();
            }
        }
    }

    /**
     * Fires trackMapUpdateStarted; broadcastDispatch sends the finished event and
     * broadcastHistoryAll the failed one.
     */
    public static void broadcastRefresh() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapUpdateStarted();
            }
        }
    }

    /**
     * Fires trackSyncFailed; broadcastThrow sends trackSyncStarted and broadcastClose sends
     * trackSyncFinished.
     */
    public static void broadcastStop() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSyncFailed();
            }
        }
    }

    /**
     * Fires trackAccountCreated; broadcastCreate sends trackAccountDeleted.
     */
    public static void broadcastReset() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackAccountCreated();
            }
        }
    }

    public static void setProfile(String profile) {
        backend.setProfile(profile);
    }

    /**
     * Fires trackMapClosed; broadcastUnlock sends trackMapOpened.
     */
    public static void broadcastLogin() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapClosed();
            }
        }
    }

    /**
     * Fires trackVoiceEnabled; broadcastNavigate sends trackVoiceDisabled.
     */
    public static void broadcastStart() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackVoiceEnabled();
            }
        }
    }

    /**
     * Fires trackNavigationResumed; broadcastInit sends the paused event and broadcastFlushAll the
     * stopped one.
     */
    public static void broadcastBackground() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNavigationResumed();
            }
        }
    }

    /**
     * Fires trackNightModeEnabled; broadcastTick sends trackNightModeDisabled.
     */
    public static void broadcastForeground() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNightModeEnabled();
            }
        }
    }

    /**
     * Passes the route to logRoute only. broadcastEventAndFlush takes the same type but calls
     * logNavigationStart and then flushes the backend.
     */
    public static void broadcastEvent(AnalyticsRoute route) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logRoute(route);
            }
        }
    }

    public static void setSource(String source) {
        backend.setSource(source);
    }

    /**
     * Every listener receives the same model reference, so a listener that changes it changes what
     * the later listeners see.
     */
    public static void broadcastSession(AnalyticsSearchModel sessionInfo) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logSearch(sessionInfo);
            }
        }
    }

    public static void setTimestamp(long timestamp) {
        backend.setTimestamp(timestamp);
    }

    /**
     * Fires trackTutorialFinished; broadcastBoot sends the started event and broadcastIdle the
     * skipped one.
     */
    public static void broadcastConnect() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackTutorialFinished();
            }
        }
    }

    public static void setServerUrl(String serverUrl) {
        backend.setServerUrl(serverUrl);
    }

    /**
     * Hands the RouteRequests object to each listener's setCrashlyticsUserId.
     */
    public static void broadcastMessage(RouteRequests validityInfo) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.setCrashlyticsUserId(validityInfo);
            }
        }
    }

    public static void broadcastTick() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNightModeDisabled();
            }
        }
    }

    /**
     * Fires trackRouteCalculated; broadcastPersist sends trackRouteCancelled.
     */
    public static void broadcastDisconnect() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackRouteCalculated();
            }
        }
    }

    /**
     * Fires trackPasswordReset.
     */
    public static void broadcastRestore() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPasswordReset();
            }
        }
    }

    public static void setDeviceId(String deviceId) {
        backend.setDeviceId(deviceId);
    }

    /**
     * Fires trackSpeedLimitWarning; broadcastPrepareAll sends trackSpeedCameraWarning.
     */
    public static void broadcastSuspend() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSpeedLimitWarning();
            }
        }
    }

    /**
     * Fires trackGpsSignalLost; broadcastAccount sends trackGpsSignalRestored.
     */
    public static void broadcastNetworkChange() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackGpsSignalLost();
            }
        }
    }

    /**
     * Notifies every listener through logNavigationStart first and then calls backend.flush. The
     * flush runs even when no listener is registered. If a listener throws, the exception
     * propagates before flush is reached, so nothing is flushed on that call.
     */
    public static void broadcastEventAndFlush(AnalyticsRoute route) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logNavigationStart(route);
            }
        }
        backend.flush();
    }

    public static void setLimit(int limit) {
        backend.setLimit(limit);
    }

    public static void setLanguage(String language) {
        backend.setLanguage(language);
    }

    public static void broadcastUnlock() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapOpened();
            }
        }
    }

    public static void setTheme(String theme) {
        backend.setTheme(theme);
    }

    /**
     * Fires trackMapDownloadFinished; broadcastTimeout sends the started event and
     * broadcastThemeChange the failed one.
     */
    public static void broadcastActivate() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapDownloadFinished();
            }
        }
    }

    public static void broadcastClose() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSyncFinished();
            }
        }
    }

    /**
     * Fires trackSettingsClosed; broadcastLoad sends trackSettingsOpened.
     */
    public static void broadcastLowMemory() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSettingsClosed();
            }
        }
    }

    /**
     * Fires trackBackupCreated; broadcastLeave sends trackBackupRestored.
     */
    public static void broadcastSave() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackBackupCreated();
            }
        }
    }

    public static void broadcastLoad() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSettingsOpened();
            }
        }
    }

    /**
     * Fires trackRerouted.
     */
    public static void broadcastSleep() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackRerouted();
            }
        }
    }

    public static void broadcastInit() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNavigationPaused();
            }
        }
    }

    /**
     * Fires trackAppStopped. The other app lifecycle callbacks come from broadcastGuard (started),
     * broadcastLogoutAll (paused) and broadcastHeartbeat (resumed).
     */
    public static void broadcastDestroy() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackAppStopped();
            }
        }
    }

    /**
     * Fires trackPermissionsDenied; broadcastSnapshot sends trackPermissionsGranted.
     */
    public static void broadcastWake() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPermissionsDenied();
            }
        }
    }

    public static void setRetryCount(int retryCount) {
        backend.setRetryCount(retryCount);
    }

    public static void setAppVersion(String appVersion) {
        backend.setAppVersion(appVersion);
    }

    /**
     * Fires trackTrafficDisabled; broadcastReturn sends trackTrafficEnabled.
     */
    public static void broadcastUpdate() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackTrafficDisabled();
            }
        }
    }

    /**
     * Fires trackFeedbackSent.
     */
    public static void broadcastError() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackFeedbackSent();
            }
        }
    }

    /**
     * Sends the string to trackScreenOpened. The other screen callbacks come from
     * broadcastNetwork, broadcastAuthToken, broadcastLocation, broadcastSessionId and
     * broadcastRegion, whatever their parameter names suggest.
     */
    public static void broadcastWarning(String warn) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenOpened(warn);
            }
        }
    }

    /**
     * Passes the checkout model to logBeginCheckout.
     */
    public static void broadcastPayment(AnalyticsBeginCheckoutModel billingInfo) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logBeginCheckout(billingInfo);
            }
        }
    }

    /**
     * Replaces the backend and the whole listener set, announces logScreenOn to the new listeners,
     * then marks the class initialized. These steps are not atomic as a group: a broadcast on
     * another thread between clear and addAll finds no listeners. A null list or a null element
     * makes addAll throw NullPointerException after the backend is swapped and the old listeners
     * removed, leaving the queue empty and initialized unchanged. A listener that appears twice in
     * the list receives every event twice.
     */
    public static void reinitialize(List<AnalyticsListener> listeners_, SessionBackend backend_) {
        backend = backend_;
        listeners.clear();
        listeners.addAll(listeners_);
        // Runs before the flag is set, so on a first call listeners get logScreenOn while
        // isInitialized still returns false.
        broadcastSetup();
        initialized = true;
    }

    /**
     * Fires trackPurchaseRestored; purchase cancellation comes from broadcastShutdown or
     * broadcastHalt, and purchase failure from broadcastContinue.
     */
    public static void broadcastSuspendAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPurchaseRestored();
            }
        }
    }

    /**
     * Calls the listener's trackFuelStationSearch.
     */
    public static void broadcastHistory() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackFuelStationSearch();
            }
        }
    }

    public static void broadcastTimeout() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapDownloadStarted();
            }
        }
    }

    /**
     * Passes the string to logText.
     */
    public static void broadcastNotice(String notice) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logText(notice);
            }
        }
    }

    /**
     * Calls the listener's logScreenOff.
     */
    public static void broadcastRetry() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logScreenOff();
            }
        }
    }

    public static void broadcastBoot() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackTutorialStarted();
            }
        }
    }

    public static void setCookie(String cookie) {
        backend.setCookie(cookie);
    }

    /**
     * Polls the ValidityMonitor for the stored host, giving it the app context and
     * RouteTaskHelper::sendRouteFlags as the callback. The poll runs first, whether or not any
     * listener is registered; if it throws, settings keeps its old value and no listener hears of
     * the event. settings is replaced before the listeners are told, so a listener that calls
     * getSettings inside trackEvent already sees the new event.
     */
    public static void applySettings(AnalyticsEvent analyticsEvent) {

        ValidityMonitor.getInstance(host).poll(AppBase.getAppCtx(), RouteTaskHelper::sendRouteFlags);
        settings = analyticsEvent;

        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackEvent(analyticsEvent);
            }
        }
    }

    /**
     * Every listener gets the same Bundle instance through logGeneralEvent.
     */
    public static void broadcastRestoreState(String state, Bundle bundle) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logGeneralEvent(state, bundle);
            }
        }
    }

    public static void broadcastCreate() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackAccountDeleted();
            }
        }
    }

    /**
     * Sends the purchase model to logSubscriptionPurchaseBought; broadcastPreference sends the
     * same type to logSubscriptionPurchasePre.
     */
    public static void broadcastRequest(AnalyticsPurchaseModel purchaseInfo) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logSubscriptionPurchaseBought(purchaseInfo);
            }
        }
    }

    /**
     * Fires trackDestinationReached.
     */
    public static void broadcastRelease() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackDestinationReached();
            }
        }
    }

    /**
     * Calls the listener's trackPurchaseCancelled. broadcastHalt calls the same method.
     */
    public static void broadcastShutdown() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPurchaseCancelled();
            }
        }
    }

    /**
     * Passes key and value in that order to trackScreenWithSource. broadcastQuery reaches the same
     * callback, so listeners cannot tell the two callers apart.
     */
    public static void broadcastKeyValue(String key, String value) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenWithSource(key, value);
            }
        }
    }

    public static void broadcastPersist() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackRouteCancelled();
            }
        }
    }

    public static void broadcastLeave() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackBackupRestored();
            }
        }
    }

    /**
     * Passes the PageUrl to logUrlPassed.
     */
    public static void broadcastAction(PageUrl pageUrl) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logUrlPassed(pageUrl);
            }
        }
    }

    /**
     * Fires logAndroidAutoInForeground; broadcastImport sends logAndroidAutoInBackground.
     */
    public static void broadcastPrepare() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logAndroidAutoInForeground();
            }
        }
    }

    /**
     * Passes the int to setMapsCount with no range check, so zero and negative values reach
     * listeners unchanged.
     */
    public static void broadcastProgress(int value) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.setMapsCount(value);
            }
        }
    }

    /**
     * Fires logFirstScreensExperimentStarted.
     */
    public static void broadcastEnter() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logFirstScreensExperimentStarted();
            }
        }
    }

    /**
     * Sends the string to logSignUp; broadcastMessageText sends its string to logSignUpFailed.
     */
    public static void broadcastCommand(String command) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logSignUp(command);
            }
        }
    }

    public static void broadcastSnapshot() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPermissionsGranted();
            }
        }
    }

    /**
     * Returns true once any reinitialize call has run its setup broadcast; it stays true after
     * later calls.
     */
    public static boolean isInitialized() {
        return initialized;
    }

    public static void broadcastIdle() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackTutorialSkipped();
            }
        }
    }

    public static void setSecret(String secret) {
        backend.setSecret(secret);
    }

    /**
     * Passes both bounds unchanged; no ordering between start and end is enforced here.
     */
    public static void setRange(long start, long end) {
        backend.setRange(start, end);
    }

    /**
     * Calls the listener's trackShareClicked.
     */
    public static void broadcastConfigure() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackShareClicked();
            }
        }
    }

    public static void broadcastSessionId(String sessionId) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenVisited(sessionId);
            }
        }
    }

    /**
     * Calls the listener's logAndroidAutoExtNavNavigates.
     */
    public static void broadcastFinish() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logAndroidAutoExtNavNavigates();
            }
        }
    }

    /**
     * Fires trackPoiSearch; broadcastRequestAll sends trackPoiSelected.
     */
    public static void broadcastBilling() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPoiSearch();
            }
        }
    }

    /**
     * Fires trackHudDisabled; broadcastStarting sends trackHudEnabled.
     */
    public static void broadcastAwake() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackHudDisabled();
            }
        }
    }

    /**
     * Calls the listener's trackParkingSearch.
     */
    public static void broadcastStarted() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackParkingSearch();
            }
        }
    }

    public static void broadcastMessageText(String message) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logSignUpFailed(message);
            }
        }
    }

    /**
     * Fires trackWidgetAdded; broadcastThemeAll sends trackWidgetRemoved.
     */
    public static void broadcastCancel() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackWidgetAdded();
            }
        }
    }

    /**
     * Calls the listener's trackNavigationStopped.
     */
    public static void broadcastFlushAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNavigationStopped();
            }
        }
    }

    /**
     * Fires trackRateClicked.
     */
    public static void broadcastBrowse() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackRateClicked();
            }
        }
    }

    /**
     * Fires trackBluetoothDisconnected; broadcastBreak sends trackBluetoothConnected.
     */
    public static void broadcastSubmit() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackBluetoothDisconnected();
            }
        }
    }

    /**
     * Fires trackLocationDisabled; broadcastHost sends trackLocationEnabled.
     */
    public static void broadcastLogout() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackLocationDisabled();
            }
        }
    }

    /**
     * Fires trackLicenseActivated; broadcastSayAll sends trackLicenseExpired.
     */
    public static void broadcastOpen() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackLicenseActivated();
            }
        }
    }

    /**
     * Calls the listener's trackScreenClosed.
     */
    public static void broadcastNetwork(String network) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenClosed(network);
            }
        }
    }

    /**
     * Calls the listener's logAndroidAutoAmNavStarted.
     */
    public static void broadcastRegister() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logAndroidAutoAmNavStarted();
            }
        }
    }

    public static void setAuthToken(String authToken) {
        backend.setAuthToken(authToken);
    }

    /**
     * Sends the string to trackNotificationOpened.
     */
    public static void broadcastInitWith(String command) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNotificationOpened(command);
            }
        }
    }

    public static void setBaseUrl(String baseUrl) {
        backend.setBaseUrl(baseUrl);
    }

    /**
     * Sends the string to logStartTrial. It has no link to setTimestamp, which writes a long to
     * the backend and notifies nobody.
     */
    public static void broadcastTimestamp(String timestamp) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logStartTrial(timestamp);
            }
        }
    }

    /**
     * Fires trackSessionEnded; broadcastWarningAll sends trackSessionStarted.
     */
    public static void broadcastReady() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSessionEnded();
            }
        }
    }

    /**
     * Fires logBatteryOptimizationNotGranted; broadcastLeaveAll sends
     * logBatteryOptimizationGranted.
     */
    public static void broadcastVersion() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logBatteryOptimizationNotGranted();
            }
        }
    }

    public static void broadcastImport() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logAndroidAutoInBackground();
            }
        }
    }

    public static void broadcastRequestAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPoiSelected();
            }
        }
    }

    public static void broadcastGuard() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackAppStarted();
            }
        }
    }

    public static void broadcastPrepareAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSpeedCameraWarning();
            }
        }
    }

    /**
     * Calls the listener's trackBluetoothConnected.
     */
    public static void broadcastBreak() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackBluetoothConnected();
            }
        }
    }

    public static void setFilter(String filter) {
        backend.setFilter(filter);
    }

    /**
     * Calls the listener's trackFavouriteRemoved.
     */
    public static void broadcastFlushNow() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackFavouriteRemoved();
            }
        }
    }

    public static void broadcastLogoutAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackAppPaused();
            }
        }
    }

    /**
     * Sends the string to trackScreenName only; the region value held by the backend through
     * setRegion is left as it is.
     */
    public static void broadcastRegion(String region) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenName(region);
            }
        }
    }

    public static void setPreference(String preference) {
        backend.setPreference(preference);
    }

    /**
     * Calls the listener's trackLocationEnabled.
     */
    public static void broadcastHost() {
        if(!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackLocationEnabled();
            }
        }
    }

    public static void broadcastAuthToken(String authToken) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenShown(authToken);
            }
        }
    }

    /**
     * Calls the listener's trackAppResumed.
     */
    public static void broadcastHeartbeat() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackAppResumed();
            }
        }
    }

    /**
     * Calls the listener's logSubscriptionPurchasePre.
     */
    public static void broadcastPreference(AnalyticsPurchaseModel purchase) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logSubscriptionPurchasePre(purchase);
            }
        }
    }

    /**
     * Sends the string to trackPromoCode.
     */
    public static void broadcastLoginWith(String login) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPromoCode(login);
            }
        }
    }

    public static void broadcastHistoryAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapUpdateFailed();
            }
        }
    }

    /**
     * Passes the LicenseManager.LicenseInfo object to the backend as given.
     */
    public static void setProvider(LicenseInfo info) {
        backend.setProvider(info);
    }

    /**
     * Sends the factory to logInviteCopy; broadcastFailure sends the same type to logInviteClick.
     */
    public static void broadcastDataset(BasicBundleFactory parameters) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logInviteCopy(parameters);
            }
        }
    }

    /**
     * Fires trackTrialExpired.
     */
    public static void broadcastInitAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackTrialExpired();
            }
        }
    }

    /**
     * Calls the listener's trackMapDownloadFailed.
     */
    public static void broadcastThemeChange() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapDownloadFailed();
            }
        }
    }

    public static void broadcastDispatch() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMapUpdateFinished();
            }
        }
    }

    public static void broadcastThrow() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSyncStarted();
            }
        }
    }

    /**
     * Sends the string to setNoSubDate; it does not read or change the settings field.
     */
    public static void broadcastSettings(String value) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.setNoSubDate(value);
            }
        }
    }

    public static void broadcastWarningAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackSessionStarted();
            }
        }
    }

    /**
     * Fires trackHelpOpened.
     */
    public static void broadcastActivateAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackHelpOpened();
            }
        }
    }

    public static void broadcastSayAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackLicenseExpired();
            }
        }
    }

    /**
     * Fires trackLogout.
     */
    public static void broadcastTransient() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackLogout();
            }
        }
    }

    public static void setUserId(String userId) {
        backend.setUserId(userId);
    }

    /**
     * Routed through the listener's trackScreenWithSource with the query as the key. The value is
     * always null, so listeners must accept a null value here.
     */
    public static void broadcastQuery(String query) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenWithSource(query, null);
            }
        }
    }

    /**
     * Passes name and params in order to logAndroidAutoNavigateIntent.
     */
    public static void broadcastTrace(String name, String params) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logAndroidAutoNavigateIntent(name, params);
            }
        }
    }

    public static void broadcastReturn() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackTrafficEnabled();
            }
        }
    }

    /**
     * Fires trackHistoryCleared.
     */
    public static void broadcastProvider() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackHistoryCleared();
            }
        }
    }

    /**
     * Passes the favourite model to logAddToFavourite.
     */
    public static void broadcastVoice(AnalyticsAddFavouriteModel favorite) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logAddToFavourite(favorite);
            }
        }
    }

    /**
     * Calls the listener's trackNotificationsDisabled.
     */
    public static void broadcastStatic() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNotificationsDisabled();
            }
        }
    }

    /**
     * Calls the listener's logAndroidAutoStarted.
     */
    public static void broadcastRequests() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logAndroidAutoStarted();
            }
        }
    }

    /**
     * Sends the string to trackVoiceSelected.
     */
    public static void broadcastSuper(String userId) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackVoiceSelected(userId);
            }
        }
    }

    /**
     * Sends the string to trackMenuItemClicked.
     */
    public static void broadcastSwitch(String swipeButton) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackMenuItemClicked(swipeButton);
            }
        }
    }

    /**
     * Fires trackFavouriteOpened; broadcastFlushNow sends trackFavouriteRemoved.
     */
    public static void broadcastSyncAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackFavouriteOpened();
            }
        }
    }

    public static void broadcastStarting() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackHudEnabled();
            }
        }
    }

    /**
     * Returns the stored reference itself, so a caller that changes the event changes what later
     * callers get.
     */
    public static AnalyticsEvent getSettings() {
        return settings;
    }

    /**
     * Takes no argument and fires trackPurchaseCancelled, so listeners cannot tell a call here
     * from a call to broadcastShutdown.
     */
    public static void broadcastHalt() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPurchaseCancelled();
            }
        }
    }

    /**
     * Fires trackNotificationsEnabled; broadcastStatic sends trackNotificationsDisabled.
     */
    public static void broadcastGuardAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackNotificationsEnabled();
            }
        }
    }

    /**
     * Calls the listener's trackVoiceDisabled.
     */
    public static void broadcastNavigate() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackVoiceDisabled();
            }
        }
    }

    public static void broadcastContinue() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackPurchaseFailed();
            }
        }
    }

    public static void broadcastFailure(BasicBundleFactory parameters) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logInviteClick(parameters);
            }
        }
    }

    public static void setMessage(String message) {
        backend.setMessage(message);
    }

    /**
     * Passes both strings to logRoutePointAdd with the same order.
     */
    public static void broadcastWarn(String warn, String message) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.logRoutePointAdd(warn, message);
            }
        }
    }

    public static void setDebugTag(String tag) {
        backend.setDebugTag(tag);
    }

    /**
     * Fires logAndroidAutoStopped; broadcastRequests sends logAndroidAutoStarted.
     */
    public static void broadcastDeviceChange() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logAndroidAutoStopped();
            }
        }
    }

    /**
     * Calls the listener's logInit.
     */
    public static void broadcastWhile(CancelRequest cancelRequest) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logInit(cancelRequest);
            }
        }
    }

    /**
     * Hands the string to logJson without parsing or validating it.
     */
    public static void broadcastImplement(String value) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logJson(value);
            }
        }
    }

    public static void broadcastLocation(String location) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.trackScreenHidden(location);
            }
        }
    }

    /**
     * Calls the listener's trackWidgetRemoved.
     */
    public static void broadcastThemeAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackWidgetRemoved();
            }
        }
    }

    public static void broadcastAccount() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackGpsSignalRestored();
            }
        }
    }

    public static void setCrashReporter(String crashReporter) {
        backend.setCrashReporter(crashReporter);
    }

    /**
     * reinitialize also calls this right after adding its listeners. A direct call sends
     * logScreenOn again to whoever is registered at that moment and leaves initialized unchanged.
     */
    public static void broadcastSetup() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logScreenOn();
            }
        }
    }

    public static void broadcastLeaveAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logBatteryOptimizationGranted();
            }
        }
    }

    /**
     * Sends the string to trackContinueNavigation.
     */
    public static void broadcastElse(String referrer) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.trackContinueNavigation(referrer);
            }
        }
    }

    /**
     * Passes the login data to logLogin.
     */
    public static void broadcastFilter(AnalyticsLoginData data) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.logLogin(data);
            }
        }
    }
}
