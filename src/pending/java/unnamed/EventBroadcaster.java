package unnamed;

import unnamed.LicenseManager.LicenseInfo;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.galnovex.common.AppBase;

/**
 * Static fan-out point. Each broadcastX method calls one listener method on every registered
 * listener. Each setX method forwards its value to the current backend only. Listener exceptions
 * are not caught, so a throwing listener stops delivery to the listeners after it and the
 * exception reaches the caller. Several broadcastX methods call a listener method with a different
 * name; their comments name the target.
 */
public final class EventBroadcaster {
    /**
     * Broadcasts reach listeners in insertion order. Iterating this queue never throws
     * ConcurrentModificationException. A listener added or removed while a broadcast is running
     * may or may not receive that event. The field is public, so listeners can also be added or
     * removed without reinitialize.
     */
    public static final ConcurrentLinkedQueue<AnalyticsListener> listeners = new ConcurrentLinkedQueue<>();

    /**
     * Public and replaced wholesale by reinitialize. Values passed to setX before that went to the
     * previous object, and reinitialize does not copy them over.
     */
    public static SessionBackend backend;

    /**
     * Only reinitialize sets this, after broadcastSetup has returned. Nothing in this class sets
     * it back to false.
     */
    public static boolean initialized;

    /**
     * Null until setHost runs. applySettings passes whatever is stored here to
     * ValidityMonitor.getInstance.
     */
    public static AppSettings3 host;

    public static AnalyticsEvent settings;
    static {
        backend = new SessionBackend(AppBase.getAppComponent().SDb());
        initialized = false;
        // Until applySettings runs, getSettings returns this value from
        // DEFAULT_INSTANCE.getEmpty().
        settings = AnalyticsEvent.DEFAULT_INSTANCE.getEmpty();
    }

    public static void broadcastSyncNow() {
        // Looping over an empty queue would also do nothing. The check only skips creating an
        // iterator, and every broadcast method follows the same pattern.
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSyncNow();
            }
        }
    }

    /**
     * Like every setX method here, this updates only the current backend. Listeners are not
     * notified.
     */
    public static void setAccount(String account) {
        backend.setAccount(account);
    }

    public static void setRegion(String region) {
        backend.setRegion(region);
    }

    public static void broadcastPause() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastPause();
            }
        }
    }

    public static void setHost(AppSettings3 host) {
        EventBroadcaster.host = host;
    }

    public static void broadcastResume() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastResume();
            }
        }
    }

    public static void broadcastRefresh() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastRefresh();
            }
        }
    }

    public static void broadcastStop() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastStop();
            }
        }
    }

    public static void broadcastReset() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastReset();
            }
        }
    }

    public static void setProfile(String profile) {
        backend.setProfile(profile);
    }

    public static void broadcastLogin() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLogin();
            }
        }
    }

    public static void broadcastStart() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastStart();
            }
        }
    }

    public static void broadcastBackground() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastBackground();
            }
        }
    }

    public static void broadcastForeground() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastForeground();
            }
        }
    }

    public static void broadcastEvent(AnalyticsRoute route) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastEvent(route);
            }
        }
    }

    public static void setSource(String source) {
        backend.setSource(source);
    }

    public static void broadcastSession(AnalyticsEvents sessionInfo) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSession(sessionInfo);
            }
        }
    }

    public static void setTimestamp(long timestamp) {
        backend.setTimestamp(timestamp);
    }

    public static void broadcastConnect() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastConnect();
            }
        }
    }

    public static void setServerUrl(String serverUrl) {
        backend.setServerUrl(serverUrl);
    }

    public static void broadcastMessage(ValidityInfo validityInfo) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastMessage(validityInfo);
            }
        }
    }

    public static void broadcastTick() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastTick();
            }
        }
    }

    public static void broadcastDisconnect() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastDisconnect();
            }
        }
    }

    public static void broadcastRestore() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastRestore();
            }
        }
    }

    public static void setDeviceId(String deviceId) {
        backend.setDeviceId(deviceId);
    }

    public static void broadcastSuspend() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSuspend();
            }
        }
    }

    public static void broadcastNetworkChange() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastNetworkChange();
            }
        }
    }

    /**
     * Listeners are notified first and the backend flushes afterwards. The flush runs even when no
     * listener is registered. It is skipped if a listener throws.
     */
    public static void broadcastEventAndFlush(AnalyticsRoute route) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastEventAndFlush(route);
            }
        }
        backend.flush();
    }

    /**
     * The limit is passed as given, with no range check here. The same holds for setRetryCount.
     */
    public static void setLimit(int limit) {
        backend.setLimit(limit);
    }

    public static void setLanguage(String language) {
        backend.setLanguage(language);
    }

    public static void broadcastUnlock() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastUnlock();
            }
        }
    }

    public static void setTheme(String theme) {
        backend.setTheme(theme);
    }

    public static void broadcastActivate() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastActivate();
            }
        }
    }

    public static void broadcastClose() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastClose();
            }
        }
    }

    public static void broadcastLowMemory() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLowMemory();
            }
        }
    }

    public static void broadcastSave() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSave();
            }
        }
    }

    public static void broadcastLoad() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLoad();
            }
        }
    }

    public static void broadcastSleep() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSleep();
            }
        }
    }

    public static void broadcastInit() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastInit();
            }
        }
    }

    public static void broadcastDestroy() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastDestroy();
            }
        }
    }

    public static void broadcastWake() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastWake();
            }
        }
    }

    public static void setRetryCount(int retryCount) {
        backend.setRetryCount(retryCount);
    }

    public static void setAppVersion(String appVersion) {
        backend.setAppVersion(appVersion);
    }

    public static void broadcastUpdate() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastUpdate();
            }
        }
    }

    public static void broadcastError() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastError();
            }
        }
    }

    public static void broadcastWarning(String warn) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastWarning(warn);
            }
        }
    }

    public static void broadcastPayment(AnalyticsBeginCheckoutModel billingInfo) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastPayment(billingInfo);
            }
        }
    }

    /**
     * Steps run in a fixed order: the backend is swapped, the listener set is replaced, the new
     * listeners get broadcastSetup, and only then is initialized set to true. If a listener throws
     * from broadcastSetup, the new backend and listeners are already in place but initialized
     * keeps its old value.
     */
    public static void reinitialize(List<AnalyticsListener> listeners_, SessionBackend backend_) {
        backend = backend_;
        // Clearing and refilling are two separate steps. A broadcast on another thread between
        // them can reach no listener, or only part of the new list.
        listeners.clear();
        // A null list, or a null element in it, makes addAll throw a NullPointerException. By then
        // the old listeners have already been cleared.
        listeners.addAll(listeners_);
        broadcastSetup();
        initialized = true;
    }

    public static void broadcastSuspendAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastPauseAll();
            }
        }
    }

    /**
     * Calls the listener's broadcastHost. The listener's broadcastHistory is reached through
     * broadcastHistoryAll, and this class's broadcastHost calls the listener's broadcastRegister.
     */
    public static void broadcastHistory() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastHost();
            }
        }
    }

    public static void broadcastTimeout() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastTimeout();
            }
        }
    }

    public static void broadcastNotice(String notice) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastNotice(notice);
            }
        }
    }

    /**
     * Calls the listener's broadcastFlushNow. The listener's broadcastRetry is reached through
     * broadcastAwake.
     */
    public static void broadcastRetry() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastFlushNow();
            }
        }
    }

    public static void broadcastBoot() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastBoot();
            }
        }
    }

    public static void setCookie(String cookie) {
        backend.setCookie(cookie);
    }

    /**
     * The validity monitor for host is polled before the new settings are stored. If the poll
     * throws, both getSettings and the listeners keep the old value. Listeners then receive the
     * same instance that getSettings returns.
     */
    public static void applySettings(AnalyticsEvent analyticsEvent) {

        ValidityMonitor.getInstance(host).poll(AppBase.getAppCtx(), RouteTaskHelper::sendRouteFlags);
        settings = analyticsEvent;

        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.applySettings(analyticsEvent);
            }
        }
    }

    public static void broadcastRestoreState(String state, Bundle bundle) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastRestoreState(state, bundle);
            }
        }
    }

    public static void broadcastCreate() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastCreate();
            }
        }
    }

    public static void broadcastRequest(AnalyticsPurchaseModel purchaseInfo) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastRequest(purchaseInfo);
            }
        }
    }

    public static void broadcastRelease() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastRelease();
            }
        }
    }

    /**
     * Calls the listener's broadcastHalt, the same target as broadcastHalt. The listener's
     * broadcastShutdown is reached through broadcastBreak.
     */
    public static void broadcastShutdown() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastHalt();
            }
        }
    }

    public static void broadcastKeyValue(String key, String value) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastKeyValue(key, value);
            }
        }
    }

    public static void broadcastPersist() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastPersist();
            }
        }
    }

    public static void broadcastLeave() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLeave();
            }
        }
    }

    public static void broadcastAction(PageUrl pageUrl) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastAction(pageUrl);
            }
        }
    }

    public static void broadcastPrepare() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastPrepare();
            }
        }
    }

    public static void broadcastProgress(int value) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastProgress(value);
            }
        }
    }

    public static void broadcastEnter() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastEnter();
            }
        }
    }

    public static void broadcastCommand(String command) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastCommand(command);
            }
        }
    }

    public static void broadcastSnapshot() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSnapshot();
            }
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void broadcastIdle() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastIdle();
            }
        }
    }

    public static void setSecret(String secret) {
        backend.setSecret(secret);
    }

    /**
     * start and end are passed to the backend as given. No ordering or range check happens here.
     */
    public static void setRange(long start, long end) {
        backend.setRange(start, end);
    }

    /**
     * Calls the listener's broadcastSuspendAll. This class's broadcastSuspendAll calls the
     * listener's broadcastPauseAll instead, and the listener's broadcastConfigure is reached
     * through broadcastSyncAll.
     */
    public static void broadcastConfigure() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSuspendAll();
            }
        }
    }

    public static void broadcastSessionId(String sessionId) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSessionId(sessionId);
            }
        }
    }

    /**
     * Calls the listener's broadcastGuardAll. This class's broadcastGuardAll calls the listener's
     * broadcastGuard, and broadcastGuard calls the listener's broadcastCrashReporter.
     */
    public static void broadcastFinish() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastGuardAll();
            }
        }
    }

    public static void broadcastBilling() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastBilling();
            }
        }
    }

    public static void broadcastAwake() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastRetry();
            }
        }
    }

    /**
     * Calls the listener's broadcastStartAll. The listener's broadcastStarted is reached through
     * broadcastStarting.
     */
    public static void broadcastStarted() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastStartAll();
            }
        }
    }

    public static void broadcastMessageText(String message) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastMessageText(message);
            }
        }
    }

    public static void broadcastCancel() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastCancel();
            }
        }
    }

    /**
     * Calls the listener's broadcastFlushEvents. The listener's broadcastFlushAll is reached
     * through broadcastFlushNow.
     */
    public static void broadcastFlushAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastFlushEvents();
            }
        }
    }

    public static void broadcastBrowse() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastBrowse();
            }
        }
    }

    public static void broadcastSubmit() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSubmit();
            }
        }
    }

    public static void broadcastLogout() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLogout();
            }
        }
    }

    public static void broadcastOpen() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastOpen();
            }
        }
    }

    /**
     * Calls the listener's broadcastNetworkState with the given string.
     */
    public static void broadcastNetwork(String network) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastNetworkState(network);
            }
        }
    }

    /**
     * Calls the listener's broadcastDeviceChange. This class's broadcastDeviceChange calls the
     * listener's broadcastDeviceId.
     */
    public static void broadcastRegister() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastDeviceChange();
            }
        }
    }

    public static void setAuthToken(String authToken) {
        backend.setAuthToken(authToken);
    }

    public static void broadcastInitWith(String command) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastInitWith(command);
            }
        }
    }

    public static void setBaseUrl(String baseUrl) {
        backend.setBaseUrl(baseUrl);
    }

    public static void broadcastTimestamp(String timestamp) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastTimestamp(timestamp);
            }
        }
    }

    public static void broadcastReady() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastReady();
            }
        }
    }

    public static void broadcastVersion() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.isInitialized();
            }
        }
    }

    public static void broadcastImport() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastImport();
            }
        }
    }

    public static void broadcastRequestAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastNavigate();
            }
        }
    }

    public static void broadcastGuard() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastCrashReporter();
            }
        }
    }

    public static void broadcastPrepareAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastPrepareAll();
            }
        }
    }

    /**
     * Calls the listener's broadcastShutdown.
     */
    public static void broadcastBreak() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastShutdown();
            }
        }
    }

    public static void setFilter(String filter) {
        backend.setFilter(filter);
    }

    /**
     * Calls the listener's broadcastFlushAll. The listener's broadcastFlushNow is reached through
     * broadcastRetry.
     */
    public static void broadcastFlushNow() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastFlushAll();
            }
        }
    }

    public static void broadcastLogoutAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLogoutAll();
            }
        }
    }

    /**
     * Reaches only the listeners, through their setRegion. setRegion on this class updates only
     * the backend, so both are needed to change the region everywhere.
     */
    public static void broadcastRegion(String region) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.setRegion(region);
            }
        }
    }

    public static void setPreference(String preference) {
        backend.setPreference(preference);
    }

    /**
     * Calls the listener's broadcastRegister. The listener's broadcastHost is reached through
     * broadcastHistory.
     */
    public static void broadcastHost() {
        if(!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastRegister();
            }
        }
    }

    /**
     * Reaches only the listeners, through their setAuthToken. setAuthToken on this class updates
     * only the backend.
     */
    public static void broadcastAuthToken(String authToken) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.setAuthToken(authToken);
            }
        }
    }

    /**
     * Calls the listener's broadcastDispatch. This class's broadcastDispatch calls the listener's
     * broadcastDispatchAll.
     */
    public static void broadcastHeartbeat() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastDispatch();
            }
        }
    }

    /**
     * Hands the purchase model to each listener's setPreference. setPreference on this class
     * passes a string to the backend instead.
     */
    public static void broadcastPreference(AnalyticsPurchaseModel purchase) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.setPreference(purchase);
            }
        }
    }

    public static void broadcastLoginWith(String login) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLoginWith(login);
            }
        }
    }

    public static void broadcastHistoryAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastHistory();
            }
        }
    }

    public static void setProvider(LicenseInfo info) {
        backend.setProvider(info);
    }

    public static void broadcastDataset(BasicBundleFactory parameters) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastDataset(parameters);
            }
        }
    }

    public static void broadcastInitAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastInitAll();
            }
        }
    }

    /**
     * Calls the listener's no-argument setTheme. It does not touch the backend theme that setTheme
     * on this class sets.
     */
    public static void broadcastThemeChange() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.setTheme();
            }
        }
    }

    public static void broadcastDispatch() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastDispatchAll();
            }
        }
    }

    public static void broadcastThrow() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastThrow();
            }
        }
    }

    public static void broadcastSettings(String value) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSettings(value);
            }
        }
    }

    public static void broadcastWarningAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastWarningAll();
            }
        }
    }

    public static void broadcastActivateAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastActivateAll();
            }
        }
    }

    public static void broadcastSayAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSayAll();
            }
        }
    }

    public static void broadcastTransient() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastTransient();
            }
        }
    }

    public static void setUserId(String userId) {
        backend.setUserId(userId);
    }

    /**
     * Routed through the listener's broadcastKeyValue with the query as the key. The value is
     * always null, so listeners must accept a null value here.
     */
    public static void broadcastQuery(String query) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastKeyValue(query, null);
            }
        }
    }

    public static void broadcastTrace(String name, String params) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastTrace(name, params);
            }
        }
    }

    public static void broadcastReturn() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastReturn();
            }
        }
    }

    public static void broadcastProvider() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastProvider();
            }
        }
    }

    public static void broadcastVoice(AnalyticsAddFavouriteModel favorite) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastVoice(favorite);
            }
        }
    }

    /**
     * Calls the listener's no-argument setHost. It does not change the host field that setHost on
     * this class stores.
     */
    public static void broadcastStatic() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.setHost();
            }
        }
    }

    /**
     * Calls the listener's broadcastPurchase.
     */
    public static void broadcastRequests() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastPurchase();
            }
        }
    }

    /**
     * Reaches only the listeners, through their setUserId. setUserId on this class updates only
     * the backend.
     */
    public static void broadcastSuper(String userId) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.setUserId(userId);
            }
        }
    }

    public static void broadcastSwitch(String swipeButton) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSwitch(swipeButton);
            }
        }
    }

    public static void broadcastSyncAll() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                // The listener's broadcastConfigure is reached only from this method.
                listener.broadcastConfigure();
            }
        }
    }

    public static void broadcastStarting() {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastStarted();
            }
        }
    }

    public static AnalyticsEvent getSettings() {
        return settings;
    }

    public static void broadcastHalt() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastHalt();
            }
        }
    }

    public static void broadcastGuardAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastGuard();
            }
        }
    }

    /**
     * Calls the listener's broadcastNetwork with no argument. The listener's broadcastNavigate is
     * reached through broadcastRequestAll.
     */
    public static void broadcastNavigate() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastNetwork();
            }
        }
    }

    public static void broadcastContinue() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastContinue();
            }
        }
    }

    public static void broadcastFailure(BasicBundleFactory parameters) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastFailure(parameters);
            }
        }
    }

    public static void setMessage(String message) {
        backend.setMessage(message);
    }

    public static void broadcastWarn(String warn, String message) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastWarn(warn, message);
            }
        }
    }

    public static void setDebugTag(String tag) {
        backend.setDebugTag(tag);
    }

    public static void broadcastDeviceChange() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastDeviceId();
            }
        }
    }

    /**
     * Calls the listener's broadcastCancelRequest.
     */
    public static void broadcastWhile(CancelRequest cancelRequest) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastCancelRequest(cancelRequest);
            }
        }
    }

    public static void broadcastImplement(String value) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastImplement(value);
            }
        }
    }

    public static void broadcastLocation(String location) {
        if (!listeners.isEmpty()) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLocation(location);
            }
        }
    }

    /**
     * Calls the listener's broadcastThemeChange.
     */
    public static void broadcastThemeAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastThemeChange();
            }
        }
    }

    public static void broadcastAccount() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastAccount();
            }
        }
    }

    public static void setCrashReporter(String crashReporter) {
        backend.setCrashReporter(crashReporter);
    }

    /**
     * reinitialize calls this for the new listeners. Calling it directly sends setup again to the
     * current listeners and leaves initialized unchanged.
     */
    public static void broadcastSetup() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastSetup();
            }
        }
    }

    public static void broadcastLeaveAll() {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastLeaveAll();
            }
        }
    }

    public static void broadcastElse(String referrer) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastElse(referrer);
            }
        }
    }

    public static void broadcastFilter(AnalyticsLoginData data) {
        if ( ! listeners.isEmpty() ) {
            for (AnalyticsListener listener : listeners) {
                listener.broadcastFilter(data);
            }
        }
    }
}
