package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import android.annotation.SuppressLint;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import pl.galnovex.common.AppBase;

/**
 * Sends screen, search and validity events to a lazily built analytics session. The dialog methods
 * only forward to DialogLauncher.INSTANCE, and the empty overrides record nothing.
 */
public class AnalyticsTracker3 implements AnalyticsListener {
    public static final String TAG = LogUtils2.tagFor(AnalyticsTracker3.class);
    /**
     * Built on the first get. The constructor's heartbeat start calls getTracker, so the session
     * already exists when construction ends.
     */
    public final ValueProvider4<AnalyticsSession> tracker = LazyFactory.create(() -> createTracker());
    public final CompositeDisposable disposables;
    /**
     * Next session timeout to apply. It grows by 2000 per step and is shared by startHeartbeat and
     * sendHeartbeat.
     */
    public int retryDelayMs = 0;

    public AnalyticsTracker3(CompositeDisposable disposables) {
        this.disposables = disposables;
        // The heartbeat subscription goes into the injected disposables, so disposing them stops
        // it.
        startHeartbeat();
    }

    /**
     * Runs every 10 s. It is skipped while the session timeout is under 2000, which holds after
     * startHeartbeat sets it to 0 until ensureMinSessionTimeout raises it. After that, each tick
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
    public void trackScreenEnter(String screenName, String path) {
        if (StringUtils3.isNullOrEmpty(path)) {
            // Derived path example: screen " Main Menu " becomes "/main_menu". Only spaces are
            // replaced, and other characters stay as they are.
            path = "/" + screenName.trim().replace(' ', '_').toLowerCase();
        }
        // Two hits per entry: a page view for the path, then an ENTER_SCREEN event under the
        // screen name.
        Analytics.builder().path(path).send(getTracker());
        Analytics.builder().event(screenName, "ENTER_SCREEN").send(getTracker());
    }

    @Override
    public void trackLeaveScreen(String screenName) {
        Analytics.builder().event(screenName, "LEAVE_SCREEN").send(getTracker());
    }

    @Override
    public void trackUp(String screenName) {
        Analytics.builder().event(screenName, "UP").send(getTracker());
    }

    @Override
    public void trackBack(String screenName) {
        Analytics.builder().event(screenName, "BACK").send(getTracker());
    }

    @Override
    public void trackOutOfWindowClick(String screenName) {
        Analytics.builder().event(screenName, "OUT_OF_WND_CLICK").send(getTracker());
    }

    @Override
    public void trackAppForeground(String screenName) {
        Analytics.builder().event(screenName, "APP_IN_FOREGROUND_STATE").send(getTracker());
    }

    @Override
    public void trackAppBackground(String screenName) {
        Analytics.builder().event(screenName, "APP_IN_BACKGROUND_STATE").send(getTracker());
    }


    @Override
    public void trackSearch(AnalyticsEvents searchEvents) {
        // Searches with a null or empty keyword are not reported. The category is sent as given,
        // even if empty.
        if (!StringUtils3.isNullOrEmpty(searchEvents.getKeyword())) {
            StringPropertyBag tg = new StringPropertyBag()
                    .putString(PropertyKey.SEARCH_KEYWORD, searchEvents.getKeyword())
                    .putString(PropertyKey.SEARCH_CATEGORY, searchEvents.getCategory());
            getTracker().track(tg);
        }
    }

    @Override
    public void flushAnalytics() {
        Analytics.builder().flush().send(getTracker());
    }

    @Override
    public void trackEvent(final AnalyticsEvent command) {
        // The default instance stands for an empty command and is never sent.
        if (command.equals(AnalyticsEvent.Companion.getDefaultInstance())) return;
        Analytics.Builder builder = Analytics.builder()
                .event(getScreenName(command),
                        getEventName(command));
        // The value is optional. When present it is narrowed to float.
        if (command.getValue() != null) builder.value(command.getValue().floatValue());
        builder.send(getTracker());
    }

    public final String getScreenName(AnalyticsEvent command) {
        // Events without a category are filed under "Automapa".
        return StringUtils3.isNullOrEmpty(command.getCategoryName()) ? "Automapa" : command.getCategoryName();
    }

    public final String getEventName(AnalyticsEvent command) {
        // A blank name still produces an event, named with an error marker and the command's
        // string form, instead of being dropped.
        return StringUtils3.isNullOrEmpty(command.getEventName().trim()) ? "EVENT_NAME_ERROR" + " ER_43727" + " -> " + command : command.getEventName();
    }

    @Override
    public void trackValidityInfo(ValidityInfo validityInfo) {
        // The email is only overwritten by a non-empty value, so an earlier one survives a blank
        // update.
        if (!StringUtils3.isNullOrEmpty(validityInfo.getEmail())) {
            getTracker().setUserEmail(validityInfo.getEmail());
        }
        StringPropertyBag tg = new StringPropertyBag();
        // Dimension slots 1 to 5 are fixed positions. Moving a value to another slot changes what
        // the collected data means.
        CustomDimension.setDimension(tg, 1, validityInfo.getSignature());
        CustomDimension.setDimension(tg, 2, validityInfo.getToken());
        CustomDimension.setDimension(tg, 3, validityInfo.getProductId());
        CustomDimension.setDimension(tg, 4, validityInfo.getName());
        // A null validity leaves dimension 5 unset instead of sending a placeholder.
        if (validityInfo.getValidity() != null)
            CustomDimension.setDimension(tg, 5, validityInfo.getValidity().toString());
        getTracker().track(tg);
    }


    @SuppressLint("CheckResult")
    public final void startHeartbeat() {
        // Applies the current timeout, 0 on the first call, before scheduling ticks every 10 s on
        // the io scheduler. See sendHeartbeat for the ramp.
        getTracker().setSessionTimeout(retryDelayMs);
        retryDelayMs += 2000;
        disposables.add(Observable.interval(10L, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(aLong -> sendHeartbeat(aLong)));
    }

    public final AnalyticsSession createTracker() {
        // The endpoint path is appended to the per-build base URL, and the session is bound to the
        // application context.
        return AnalyticsTracker
                .create(getBaseUrl() + "/matomo.php", 10)
                .withName("AUTOMAPA APP")
                .newSession(Session.forContext(LibCore.getAppContext()));
    }

    public final String getBaseUrl() {
        // Play builds report to a separate host.
        if (AppBase.isPlay()) {
            return "https://play.analytics.example";
        }
        return "https://analytics.example";
    }

    @Override
    public void ensureMinSessionTimeout() {
        // Floors the timeout at 2000. That is also the threshold that lets sendHeartbeat start
        // raising it.
        if (getTracker().getSessionTimeout() < 2000) {
            getTracker().setSessionTimeout(2000);
        }
    }


    public AnalyticsSession getTracker() {
        return tracker.get();
    }

    @Override
    public void startSession() {
        // Toggled only on a state change, so repeated calls do nothing.
        if (!getTracker().isActive()) getTracker().setActive(true);
    }

    @Override
    public void endSession() {
        // Same rule as startSession: an inactive session is left untouched.
        if (getTracker().isActive()) getTracker().setActive(false);
    }

    @Override
    public void openInstallMap() {
        DialogLauncher.INSTANCE.openInstallMap();
    }

    @Override
    public void openAutomapa() {
        DialogLauncher.INSTANCE.openAutomapa();
    }

    @Override
    public void openUntitledScreen() {
        DialogLauncher.INSTANCE.openUntitledScreen();
    }

    @Override
    public void openPlaySubscription() {
        DialogLauncher.INSTANCE.openPlaySubscription();
    }

    @Override
    public void openPlaySubscriptionTwo() {
        DialogLauncher.INSTANCE.openPlaySubscriptionTwo();
    }

    @Override
    public void openUntitledScreenThree() {
        DialogLauncher.INSTANCE.openUntitledScreenThree();
    }

    @Override
    public void openUntitledScreenFour() {
        DialogLauncher.INSTANCE.openUntitledScreenFour();
    }

    @Override
    public void openUntitledScreenTwo() {
        DialogLauncher.INSTANCE.openUntitledScreenTwo();
    }

    @Override
    public void openSpeedUpdateDialog() {
        DialogLauncher.INSTANCE.openSpeedUpdateDialog();
    }

    @Override
    public void openSpeedUpdateDialogTwo() {
        DialogLauncher.INSTANCE.openSpeedUpdateDialogTwo();
    }

    @Override
    public void showAutomapa() {
        DialogLauncher.INSTANCE.showAutomapa();
    }

    @Override
    public void showInstallMap() {
        DialogLauncher.INSTANCE.showInstallMap();
    }

    @Override
    public void showPlaySubscription() {
        DialogLauncher.INSTANCE.showPlaySubscription();
    }

    @Override
    public void showSpeedUpdateDialog() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog();
    }

    @Override
    public void trackProlongation(String text) {
        DialogLauncher.INSTANCE.trackProlongation(text);
    }

    @Override
    public void showProlongation() {
        DialogLauncher.INSTANCE.showProlongation();
    }

    @Override
    public void showProlongationResult(String text) {
        DialogLauncher.INSTANCE.showProlongationResult(text);
    }

    @Override
    public void trackAutoRadarDialog() {
        DialogLauncher.INSTANCE.trackAutoRadarDialog();
    }

    @Override
    public void showNullTitleDialog() {
        DialogLauncher.INSTANCE.showNullTitleDialog();
    }

    @Override
    public void showUntitledDialog() {
        DialogLauncher.INSTANCE.showUntitledDialog();
    }

    @Override
    public void showAutoRadarDialog() {
        DialogLauncher.INSTANCE.showAutoRadarDialog();
    }

    @Override
    public void trackPlaySubscription() {
        DialogLauncher.INSTANCE.trackPlaySubscription();
    }

    @Override
    public void showPlaySubscriptionB() {
        DialogLauncher.INSTANCE.showPlaySubscriptionB();
    }

    @Override
    public void showUntitledDialogA() {
        DialogLauncher.INSTANCE.showUntitledDialogA();
    }

    @Override
    public void showUnsupportedMapDialog() {
        DialogLauncher.INSTANCE.showUnsupportedMapDialog();
    }

    @Override
    public void showPlaySubscriptionC() {
        DialogLauncher.INSTANCE.showPlaySubscriptionC();
    }

    @Override
    public void showPlaySubscriptionD() {
        DialogLauncher.INSTANCE.showPlaySubscriptionD();
    }

    @Override
    public void showBlankDialog() {
        DialogLauncher.INSTANCE.showBlankDialog();
    }

    @Override
    public void showDefaultMessage() {
        DialogLauncher.INSTANCE.showDefaultMessage();
    }

    @Override
    public void trackSpeedUpdateDialog() {
        DialogLauncher.INSTANCE.trackSpeedUpdateDialog();
    }

    @Override
    public void showSpeedUpdateDialogB() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialogB();
    }

    @Override
    public void showProlongation2() {
        DialogLauncher.INSTANCE.showProlongation2();
    }

    @Override
    public void showContinueNavigation(String text) {
        DialogLauncher.INSTANCE.showContinueNavigation(text);
    }

    @Override
    public void showDetoursBelt(int value) {
        DialogLauncher.INSTANCE.showDetoursBelt(value);
    }

    @Override
    public void trackAaState(String text) {
        // AA state changes use a fixed first argument and the state text as the second.
        Analytics.builder().event("AA State", text)
                .send(getTracker());
    }

    @Override
    public void trackAndroidAutoIntent(String category, String action) {
        // The leading separator is part of the name: category "nav" and action "go" give ", nav,
        // go".
        final String eventName = ", " + category + ", " + action;
        Analytics.builder()
                .event("Android auto navigate intent", eventName)
                .send(getTracker());
    }

    @Override
    public void showDetoursBelt2() {
        DialogLauncher.INSTANCE.showDetoursBelt2();
    }

    @Override
    public void showRemoveDetourDialog() {
        DialogLauncher.INSTANCE.showRemoveDetourDialog();
    }

    @Override
    public void showRecentPurchaseDialog() {
        DialogLauncher.INSTANCE.showRecentPurchaseDialog();
    }

    @Override
    public void showRemoveMapCloudAccountDialog() {
        DialogLauncher.INSTANCE.showRemoveMapCloudAccountDialog();
    }

    @Override
    public void showInstallMap2() {
        DialogLauncher.INSTANCE.showInstallMap2();
    }

    @Override
    public void showBlankDialog2() {
        DialogLauncher.INSTANCE.showBlankDialog2();
    }

    @Override
    public void showSpeedUpdateDialog2() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog2();
    }

    @Override
    public void showAutomapa2() {
        DialogLauncher.INSTANCE.showAutomapa2();
    }

    @Override
    public void showRecentPurchaseDialog2() {
        DialogLauncher.INSTANCE.showRecentPurchaseDialog2();
    }

    @Override
    public void trackRecentPurchaseDialog() {
        DialogLauncher.INSTANCE.trackRecentPurchaseDialog();
    }

    @Override
    public void showUntitledDialog2() {
        DialogLauncher.INSTANCE.showUntitledDialog2();
    }

    @Override
    public void showUntitledDialogC2() {
        DialogLauncher.INSTANCE.showUntitledDialogC2();
    }

    @Override
    public void showAutoRadarDialog2() {
        DialogLauncher.INSTANCE.showAutoRadarDialog2();
    }

    @Override
    public void showAutoRadarDialog3() {
        DialogLauncher.INSTANCE.showAutoRadarDialog3();
    }

    @Override
    public void showPlaySubscriptionF() {
        DialogLauncher.INSTANCE.showPlaySubscriptionF();
    }

    @Override
    public void showUnsupportedMapDialog2() {
        DialogLauncher.INSTANCE.showUnsupportedMapDialog2();
    }

    @Override
    public void showSpeedUpdateDialog3() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog3();
    }

    @Override
    public void showUntitledDialogB() {
        DialogLauncher.INSTANCE.showUntitledDialogB();
    }

    @Override
    public void showInstallMapB() {
        DialogLauncher.INSTANCE.showInstallMapB();
    }

    @Override
    public void showUntitledDialogB2() {
        DialogLauncher.INSTANCE.showUntitledDialogB2();
    }

    @Override
    public void showRemoveDetourDialog2() {
        DialogLauncher.INSTANCE.showRemoveDetourDialog2();
    }

    @Override
    public void showPlaySubscriptionE() {
        DialogLauncher.INSTANCE.showPlaySubscriptionE();
    }

    @Override
    public void showSpeedUpdateDialogAlt() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialogAlt();
    }

    @Override
    public void showAutoRadarDialogAlt() {
        DialogLauncher.INSTANCE.showAutoRadarDialogAlt();
    }

    @Override
    public void trackUp() {
        DialogLauncher.INSTANCE.trackUp();
    }

    @Override
    public void showSpeedUpdateDialogAlt2() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialogAlt2();
    }

    @Override
    public void showKeepStart(String text) {
        DialogLauncher.INSTANCE.showKeepStart(text);
    }

    @Override
    public void showDetoursBelt3() {
        DialogLauncher.INSTANCE.showDetoursBelt3();
    }

    @Override
    public void showPlaySubscription2() {
        DialogLauncher.INSTANCE.showPlaySubscription2();
    }

    @Override
    public void showPlaySubscription3() {
        DialogLauncher.INSTANCE.showPlaySubscription3();
    }

    @Override
    public void trackBack() {
        DialogLauncher.INSTANCE.trackBack();
    }

    @Override
    public void showNightlyUpdate() {
        DialogLauncher.INSTANCE.showNightlyUpdate();
    }

    @Override
    public void showPlaySubscriptionAlt2() {
        DialogLauncher.INSTANCE.showPlaySubscriptionAlt2();
    }

    @Override
    public void showUntitledDialogAlt2() {
        DialogLauncher.INSTANCE.showUntitledDialogAlt2();
    }

    @Override
    public void showPlaySubscription4() {
        DialogLauncher.INSTANCE.showPlaySubscription4();
    }

    @Override
    public void showUpdater() {
        DialogLauncher.INSTANCE.showUpdater();
    }

    @Override
    public void showUpdater2() {
        DialogLauncher.INSTANCE.showUpdater2();
    }

    @Override
    public void showUpdater3() {
        DialogLauncher.INSTANCE.showUpdater3();
    }

    @Override
    public void showSpeedUpdateDialog4() {
        DialogLauncher.INSTANCE.showSpeedUpdateDialog4();
    }

    @Override
    public void showInstallMapAlt() {
        DialogLauncher.INSTANCE.showInstallMapAlt();
    }

    @Override
    public void showInstallMap3() {
        DialogLauncher.INSTANCE.showInstallMap3();
    }

    @Override
    public void showUntitledDialogSecond() {
        DialogLauncher.INSTANCE.showUntitledDialogSecond();
    }

    @Override
    public void showAutomapaB() {
        DialogLauncher.INSTANCE.showAutomapaB();
    }

    @Override
    public void showUntitledDialogThird() {
        DialogLauncher.INSTANCE.showUntitledDialogThird();
    }

    @Override
    public void showAutoRadarDialog4() {
        DialogLauncher.INSTANCE.showAutoRadarDialog4();
    }

    @Override
    public void showPlaySubscription5() {
        DialogLauncher.INSTANCE.showPlaySubscription5();
    }

    @Override
    public void showPlaySubscriptionAlt() {
        DialogLauncher.INSTANCE.showPlaySubscriptionAlt();
    }

    @Override
    public void showPlaySubscriptionG() {
        DialogLauncher.INSTANCE.showPlaySubscriptionG();
    }

    @Override
    public void showUntitledDialogAlt() {
        DialogLauncher.INSTANCE.showUntitledDialogAlt();
    }

    @Override
    public void showPlaySubscriptionH() {
        DialogLauncher.INSTANCE.showPlaySubscriptionH();
    }

    @Override
    public void showUntitledDialogC() {
        DialogLauncher.INSTANCE.showUntitledDialogC();
    }

    @Override
    public void showRoutingError(String message) {
        DialogLauncher.INSTANCE.showRoutingError(message);
    }

    @Override
    public void showAutomapa3() {
        DialogLauncher.INSTANCE.showAutomapa3();
    }

    @Override
    public void showUntitledDialogC3() {
        DialogLauncher.INSTANCE.showUntitledDialogC3();
    }

    @Override
    public void showEnterToMap(String text) {
        DialogLauncher.INSTANCE.showEnterToMap(text);
    }

    /**
     * From here on, the overrides record nothing for these events.
     */
    @Override
    public void trackMessage(String text) {}

    @Override
    public void trackRouteStart(RouteEvent event) {}

    @Override
    public void logEvent(String name, Bundle params) {}

    @Override
    public void trackPurchaseStarted(PurchaseEvent event) {}

    @Override
    public void trackRating(RatingEvent event) {}

    @Override
    public void trackNotification(String text) {}

    @Override
    public void trackDeepLink(String text) {}

    @Override
    public void trackError(ErrorEvent event) {}

    @Override
    public void trackLicense(LicenseEvent event) {}

    @Override
    public void trackMapDownload(MapDownloadEvent event) {}

    @Override
    public void trackAdShown(AdEvent event) {}

    @Override
    public void trackAppStart() {}

    @Override
    public void trackUserProperty(String name, String value) {}

    @Override
    public void trackRouteEnd(RouteEvent event) {}

    @Override
    public void trackPurchaseFinished(PurchaseEvent event) {}

    @Override
    public void trackSettings(SettingsEvent event) {}

    @Override
    public void trackWarning(String text) {}

    @Override
    public void trackAdClicked(AdEvent event) {}

    @Override
    public void trackAppExit() {}
}
