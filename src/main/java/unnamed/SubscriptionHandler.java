/*
 * Bridges license, trial and purchase state to Flutter over one method channel: handleMethodCall
 * dispatches incoming calls by name, and outgoing notifications are posted to mainHandler4 and
 * sent with invokeMethod. start subscribes once to the license repository and purchase store,
 * forwarding license updates, checked or not-checked state and Gson-serialized purchase sets, then
 * posts initPurchases. refresh adds further subscriptions that skip each stream's first emission.
 * All Rx subscriptions go into the shared disposables. detachChannels resets initialized, so the
 * next start subscribes again.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.Gson;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cross-platform bridge for subscriptions, licensing and trial management.
 */
public final class SubscriptionHandler extends BaseChannelPlugin {
    public static final Companion Companion = new Companion();

    // Always null, so logging is disabled.
    public static final Logger5 logger = null;

    /**
     * Supplies the license config, the feature and key checks, the trial-info listeners, the
     * LicenseDetails listener for purchases and the preference write used by verifyTrial.
     */
    public final LicenseManagerWrapper licenseManager;
    /**
     * Written only in registerLicenseInternal, where it stores a non-empty license email.
     */
    public final PreferenceStore4 sharedPrefs;
    /**
     * Source of the license-info and licensed streams used by subscribeAll, refresh and
     * sendPurchaseRequest.
     */
    public final LicenseState2 licenseRepository;
    /**
     * Source of the purchase-set stream sent to Flutter as subscriptionsUpdate.
     */
    public final PurchaseStore subscriptionRepository;
    /**
     * Supplies the localized messages that registerLicenseInternal returns as successful replies.
     */
    public final ResourceAccessor resourceProvider;
    /**
     * registerLicenseInternal checks isActive before any purchase request is sent.
     */
    public final StateQuery networkWrapper;
    public final SubscriptionDetector subscriptionDetector;
    public final GoogleApiSubscriptionChecker googleSubscriptionChecker;
    /**
     * Every subscription made in this class is added here, and nothing in this class disposes of
     * them.
     */
    public final CompositeDisposable disposables;
    /**
     * isPrimaryActive picks the trial path in checkTrial: false asks the license manager directly,
     * and true goes through googleSubscriptionChecker first.
     */
    public final DualStateFlags platformServices;
    /**
     * Every invokeMethod call, and every reply except replyEmpty, runs in a task posted here, so
     * it happens on this handler's thread.
     */
    public final Handler mainHandler4;

    // Guard to start collecting updates once.
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Weak, so holding it does not keep a finished activity in memory; it is null until
     * setActivityToClose and again after closeSubscriptionsPage.
     */
    public WeakReference<Activity> activityRef;

    public SubscriptionHandler(
            LicenseManagerWrapper licenseManagerWrapper,
            PreferenceStore4 sharedPrefSynchronizedWrapper,
            LicenseState2 licenseRepository,
            PurchaseStore subscriptionModelRepository,
            ResourceAccessor resourceProvider,
            StateQuery networkWrapper,
            SubscriptionDetector subscriptionDetector,
            DualStateFlags platformServicesWrapper,
            GoogleApiSubscriptionChecker googlePlaySubscriptionChecker,
            CompositeDisposable disposableDelegate,
            Handler mainLoopHandler) {
        // mainLoopHandler goes both to the base class and to mainHandler4.
        super(mainLoopHandler);
        this.licenseManager = licenseManagerWrapper;
        this.sharedPrefs = sharedPrefSynchronizedWrapper;
        this.licenseRepository = licenseRepository;
        this.subscriptionRepository = subscriptionModelRepository;
        this.resourceProvider = resourceProvider;
        this.networkWrapper = networkWrapper;
        this.subscriptionDetector = subscriptionDetector;
        this.platformServices = platformServicesWrapper;
        this.googleSubscriptionChecker = googlePlaySubscriptionChecker;
        this.disposables = disposableDelegate;
        this.mainHandler4 = mainLoopHandler;
    }


    /**
     * Subscribe to the license info and licensed-state streams.
     */
    public void subscribeAll() {
        Function1<LicenseManager.LicenseInfo, Unit> onLicenseInfo = subscription -> onPurchaseResultSub(this, subscription);
        // Unlike refresh, nothing is skipped, so each stream's first emission is forwarded as
        // well.
        disposables.add(
                licenseRepository.observeLicenseInfo()
                        .doOnNext(o -> callOptionSubscriber(onLicenseInfo, o))
                        .subscribe()
        );
        Function1<Boolean, Unit> onLicensed = licensed -> onLicenseStateChanged(this, licensed);
        disposables.add(
                licenseRepository.observeLicensed()
                        .doOnNext(o -> callBoolSubscriber(onLicensed, o))
                        .subscribe()
        );
    }


    /**
     * Start collecting event streams; later calls do nothing until the channels are detached.
     */
    public void start() {
        // getAndSet tests and sets in one atomic step, so concurrent start calls subscribe only
        // once.
        if (!initialized.getAndSet(true)) {
            subscribeAll();
            subscribeToSubscriptions();
            scheduleInitPurchases();
        }
    }

    /**
     * Handles the "clearPlay" call; no-op.
     */
    public void clearPlay() {
    }

    /**
     * Handles the "clearAdyen" call through the license manager.
     */
    public void clearAdyen() {
        licenseManager.openSettings();
    }

    /**
     * Keep a weak reference to the activity that closeSubscriptionsPage should close.
     */
    public void setActivityToClose(WeakReference<Activity> activityToClose) {
        this.activityRef = activityToClose;
    }

    /**
     * Subscribe to the license info, licensed-state and subscription streams and forward updates to Flutter.
     */
    public void refresh() {
        // The handlers match those of start, except that a false licensed value also calls
        // detectSubscriptions. Subscriptions from earlier refresh calls stay active, so each
        // change is forwarded once for every refresh made.
        Function1<LicenseManager.LicenseInfo, Unit> onLicenseInfo = subscription -> onPurchaseResult(this, subscription);
        disposables.add(
                licenseRepository.observeLicenseInfo().skip(1L)
                        .subscribe(o -> callSubscriber(onLicenseInfo, o))
        );
        Function1<Boolean, Unit> onLicensed = licensed -> onTrialStateChanged(this, licensed);
        disposables.add(
                licenseRepository.observeLicensed().skip(1L)
                        .subscribe(o -> callMappedSubscriber(onLicensed, o))
        );
        Function1<Set<SubscriptionModel>, Unit> onPurchases = models -> onSubscriptionsSnapshot(this, models);
        disposables.add(
                subscriptionRepository.observePurchases().skip(1L)
                        .subscribe(o -> callSetSubscriber(onPurchases, o))
        );
    }


    /**
     * Check the trial state and report it through "onTrialChecked".
     */
    public void checkTrial() {
        // With the flag off, the license manager's listener supplies the TimeResult; otherwise
        // googleSubscriptionChecker first reports whether purchases exist, and onTrialCheckResult
        // chooses the next step.
        if (!platformServices.isPrimaryActive()) {
            licenseManager.addListener(trialInfo -> handleTrialResult(this, trialInfo));
            return;
        }

        googleSubscriptionChecker.checkAsync(has -> onTrialCheckResult(this, (boolean) has));
    }


    /**
     * Delegate to the subscription detector.
     */
    public void detectSubscriptions() {
        // Also reached from onTrialStateChanged when a refresh subscription sees licensed become
        // false.
        subscriptionDetector.cancelScheduled();
    }

    /**
     * Close the activity registered through setActivityToClose, if any.
     */
    public void closeSubscriptionsPage() {
        WeakReference<Activity> ref = activityRef;
        if (ref != null) {
            Activity activity = ref.get();
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared even when the activity was already collected, so a repeated call does nothing.
        activityRef = null;
    }

    /**
     * Forwards every purchase set, the first one included, as subscriptionsUpdate.
     */
    public void subscribeToSubscriptions() {
        Function1<Set<SubscriptionModel>, Unit> onPurchases = models -> onSubscriptionsChanged(this, models);
        disposables.add(
                subscriptionRepository.observePurchases()
                        .doOnNext(o -> callSetHandler(onPurchases, o))
                        .subscribe());
    }

    /**
     * Hands a LicenseDetails listener to the license manager, then replies to Flutter once the
     * license info settles. debounce passes a value only after one second without a newer one, and
     * skip then drops the first value that gets through. The reply is an empty string, sent from
     * the computation scheduler that debounce uses rather than through mainHandler4.
     */
    public void sendPurchaseRequest(
            LicenseManager.LicenseInfo subscription,
            String licenseNumber,
            MethodChannel.Result result) {

        // With a null number no listener is set, but the reply subscription below is still added.
        if (licenseNumber != null) {
            licenseManager.setListener(
                    new LicenseDetails(subscription,
                            licenseNumber,
                            null,
                            null,
                            null,
                            false,
                            true,
                            false,
                            false,
                            null,
                            null, null,
                            0x00000FBC,
                            null)
            );
        }

        Function1<LicenseManager.LicenseInfo, Unit> onLicenseInfo = purchase -> replyEmpty(result, purchase);
        disposables.add(
                licenseRepository.observeLicenseInfo()
                        .debounce(1L, TimeUnit.SECONDS)
                        .skip(1L)
                        .subscribe(o -> callWithValue(onLicenseInfo, o))
        );
    }

    public void buyPlay() {
    }

    public void useTestServer() {
    }

    /**
     * Stores mapName under the "sta" preference key; when the call has no mapName argument, null
     * is passed on.
     */
    public void verifyTrial(String mapName) {
        licenseManager.setPreference("sta", mapName);
    }

    /**
     * Each schedule method posts a notification without arguments, so invokeMethod runs on
     * mainHandler4's thread rather than on the caller's thread.
     */
    public void scheduleTrailChecking() {
        mainHandler4.post(() -> notifyTrailChecking(this));
    }

    public void scheduleInitPurchases() {
        mainHandler4.post(() -> notifyPurchasesInit(this));
    }

    public void scheduleNotChecked() {
        mainHandler4.post(() -> notifySubscriptionNotChecked(this));
    }

    public void scheduleLicenseUpdate() {
        mainHandler4.post(() -> notifyLicenseUpdated(this));
    }

    public void scheduleSubscriptionChecked() {
        mainHandler4.post(() -> notifySubscriptionChecked(this));
    }


    public void publishTrial(TimeResult trial) {
        mainHandler4.post(() -> notifyTrialChecked(this, trial));
    }

    /**
     * The set is serialized when the posted task runs, not when this method is called.
     */
    public void publishSubscriptions(Set<SubscriptionModel> subscriptions) {
        mainHandler4.post(() -> notifySubscriptionsUpdate(this, subscriptions));
    }

    /**
     * Runs for both the main and the background messenger. Each gets its own MethodChannel with
     * the same name and dispatcher, and the channel object is not kept.
     */
    private void registerChannel(BinaryMessenger messenger) {
        MethodChannel channel = new MethodChannel(messenger, "pl.galnovex.common.flutter/subscriptions");

        channel.setMethodCallHandler((call, result) -> handleMethodCall(this, call, result));
    }

    /**
     * Dispatches on the exact method name. A null or unknown name returns without touching result,
     * and detectSubscriptions, closeSubscriptionsPage, refresh, checkTrial, buyPlay, clearPlay,
     * clearAdyen, verifyTrial and useTestServer never reply either; checkTrial reports later
     * through onTrialChecked.
     */
    public static void handleMethodCall(SubscriptionHandler handler, MethodCall call,
                                        MethodChannel.Result result) {
        if (logger != null) logger.info("serve: " + call.method);
        String method = call.method;
        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        if (method == null) {
            return;
        }
        switch (method) {
            case "activateSubscription":
                handler.activateSubscription(result);
                return;
            case "detectSubscriptions":
                handler.detectSubscriptions();
                return;
            case "verifyPurchase":
                handler.verifyPurchase(result);
                return;
            case "closeSubscriptionsPage":
                handler.closeSubscriptionsPage();
                return;
            case "deliverProduct":
                handler.deliverProduct(result);
                return;
            case "registerLicense":
                handler.registerLicense(call, result);
                return;
            case "refresh":
                handler.refresh();
                return;
            case "getLicenseInfo":
                handler.getLicenseInfo(result);
                return;
            case "checkTrial":
                handler.checkTrial();
                return;
            case "buyPlay":
                handler.buyPlay();
                return;
            case "clearPlay":
                handler.clearPlay();
                return;
            case "clearAdyen":
                handler.clearAdyen();
                return;
            case "verifyTrial":
                String mapName = call.argument("mapName");
                handler.verifyTrial(mapName);
                return;
            case "useTestServer":
                handler.useTestServer();
                return;
            case "getPhoneNumber":
                handler.getPhoneNumber(result);
                return;
            default:
                break;
        }
    }

    /**
     * Always replies false, as do verifyPurchase and deliverProduct; none of them consults any
     * state.
     */
    public void activateSubscription(MethodChannel.Result result) {
        mainHandler4.post(() -> replyFalse(result));
    }

    /**
     * Reads the arguments as a String map on the calling thread, where a missing map yields null
     * for both values; all checks and replies happen later in registerLicenseInternal on
     * mainHandler4.
     */
    public void registerLicense(MethodCall call, MethodChannel.Result result) {
        Map<String, String> arguments = call.arguments();
        if (logger != null) {
            logger.info("registerLicense for " + (arguments != null ? arguments.get("licenseNumber") :
                    null) + ", " + (arguments != null ? arguments.get("emailAddress") :
                    null));
        }

        String licenseNumber = arguments != null ? arguments.get("licenseNumber") : null;
        String emailAddress = arguments != null ? arguments.get("emailAddress") : null;

        mainHandler4.post(() -> registerLicenseInternal(emailAddress, this,
                licenseNumber, result));
    }

    /**
     * The steps run in order: store the email, load the config, validate the number, check the
     * network, then send. Failures reply success with a localized message, so Dart tells errors
     * apart by the text; a request that goes through is answered later by sendPurchaseRequest with
     * an empty string.
     */
    public static void registerLicenseInternal(
            String emailAddress,
            SubscriptionHandler viewModel,
            String licenseNumber,
            MethodChannel.Result result) {

        // A null or empty email leaves the stored value untouched.
        if (emailAddress != null && emailAddress.length() > 0) {
            viewModel.sharedPrefs.putValue(
                    pl.galnovex.common.settings.SettingsValues.GeneralSettings.generalLicenseEmailKey,
                    emailAddress
            );
        }

        LicenseManager.LicenseInfo subscription = viewModel.licenseManager.getConfig();
        // No config means no reply at all.
        if (subscription == null) {
            return;
        }

        // The number is rejected only when both checks fail; for example, hasFeature false with
        // hasKey true still continues.
        if (!viewModel.licenseManager.hasFeature(licenseNumber)
                && !viewModel.licenseManager.hasKey(licenseNumber)) {
            String error = viewModel.resourceProvider.getString(
                    pl.galnovex.automapa.R.string.s_mapregister_dlg_err_license
            );
            result.success(error);
            return;
        }

        // Checked after validation, so an invalid number entered while offline gets the license
        // error, not the no-connection message.
        if (!viewModel.networkWrapper.isActive()) {
            String noInternet = viewModel.resourceProvider.getString(
                    pl.galnovex.automapa.R.string.s_am_no_internet_connection
            );
            result.success(noInternet);
            return;
        }

        viewModel.sendPurchaseRequest(subscription, licenseNumber, result);
    }

    /**
     * getConfig and building the model run on the calling thread, and only the reply is posted. No
     * config replies null; otherwise the reply is the model's toMap() result.
     */
    public void getLicenseInfo(MethodChannel.Result result) {
        LicenseManager.LicenseInfo config = licenseManager.getConfig();
        if (config == null) {
            mainHandler4.post(() -> replyNull(result));
            return;
        }
        LicenseInfoModel info = LicenseInfoModel.BUILDER.createLicenseInfo(licenseManager, config);
        mainHandler4.post(() -> replyLicenseInfo(result, info));
    }

    /**
     * The reply is the fixed text "getPhoneNumber".
     */
    public void getPhoneNumber(MethodChannel.Result result) {
        mainHandler4.post(() -> replyPhoneNumber(result));
    }

    public void verifyPurchase(MethodChannel.Result result) {
        mainHandler4.post(() -> replyFalseOk(result));
    }

    public void deliverProduct(MethodChannel.Result result) {
        mainHandler4.post(() -> replyFalseDeliver(result));
    }

    @Override
    public void onMainMessengerReady(BinaryMessenger binaryMessenger) {
        registerChannel(binaryMessenger);
    }

    @Override
    public void onBackgroundMessengerReady(BinaryMessenger binaryMessenger) {
        registerChannel(binaryMessenger);
    }

    @Override
    public void detachChannels() {
        // Resetting after super lets the next start subscribe and post initPurchases again;
        // subscriptions already in disposables are not touched here.
        super.detachChannels();
        initialized.set(false);
    }

    @Override
    public String channelName() {
        // Must match the channel name used in registerChannel.
        return "pl.galnovex.common.flutter/subscriptions";
    }

    public static void replyNull(MethodChannel.Result result) {
        result.success(null);
    }

    public static void replyLicenseInfo(MethodChannel.Result result, LicenseInfoModel info) {
        result.success(info.toMap());
    }

    public static void replyPhoneNumber(MethodChannel.Result result) {
        result.success("getPhoneNumber");
    }

    public static void replyFalseOk(MethodChannel.Result result) {
        result.success(Boolean.valueOf(false));
    }

    public static void replyFalseDeliver(MethodChannel.Result result) {
        result.success(Boolean.valueOf(false));
    }

    public static void replyFalse(MethodChannel.Result result) {
        result.success(Boolean.valueOf(false));
    }

    /**
     * The LicenseInfo value is ignored; every emission that gets through the filters in
     * sendPurchaseRequest replies an empty string.
     */
    public static Unit replyEmpty(MethodChannel.Result result, LicenseManager.LicenseInfo purchase) {
        result.success("");
        return Unit.INSTANCE;
    }

    /**
     * Null values are dropped, and any non-null LicenseInfo posts licenseUpdated regardless of its
     * content; onPurchaseResultSub applies the same rule for subscribeAll.
     */
    public static Unit onPurchaseResult(SubscriptionHandler handler, LicenseManager.LicenseInfo subscription) {
        if (subscription != null) {
            handler.scheduleLicenseUpdate();
        }

        return Unit.INSTANCE;
    }

    /**
     * Example: false cancels scheduled detection and posts subscriptionNotChecked, while true only
     * posts subscriptionChecked.
     */
    public static Unit onTrialStateChanged(SubscriptionHandler handler, Boolean trial) {
        if (!trial) {
            handler.detectSubscriptions();
        }

        if (trial) {
            handler.scheduleSubscriptionChecked();
        } else {
            handler.scheduleNotChecked();
        }

        return Unit.INSTANCE;
    }

    public static Unit onSubscriptionsChanged(SubscriptionHandler handler, Set<SubscriptionModel> models) {
        handler.publishSubscriptions(models);
        return Unit.INSTANCE;
    }

    /**
     * Same mapping as onTrialStateChanged, without the detectSubscriptions call.
     */
    public static Unit onLicenseStateChanged(SubscriptionHandler handler, Boolean licensed) {
        if (licensed) {
            handler.scheduleSubscriptionChecked();
        } else {
            handler.scheduleNotChecked();
        }

        return Unit.INSTANCE;
    }

    public static Unit onPurchaseResultSub(SubscriptionHandler handler,
                                          LicenseManager.LicenseInfo subscription) {
        if (subscription != null) {
            handler.scheduleLicenseUpdate();
        }

        return Unit.INSTANCE;
    }

    public static Unit onSubscriptionsSnapshot(SubscriptionHandler handler, Set<SubscriptionModel> models) {
        handler.publishSubscriptions(models);
        return Unit.INSTANCE;
    }

    public static void notifySubscriptionsUpdate(SubscriptionHandler handler,
                                                 Set<SubscriptionModel> models) {
        // A new Gson is made for each call, and the set goes out as one JSON array string.
        handler.invokeMethod("subscriptionsUpdate", new Gson().toJson(models));
    }

    public static Unit onTrialCheckResult(SubscriptionHandler handler,
                                         boolean hasPurchases) {
        if (hasPurchases) {
            // Adds another listener on every check; this class never removes one.
            handler.licenseManager.addListener(trial -> handleTrialInfo(handler, trial));
        } else {
            // With no purchases, a fixed TimeResult is published without asking the license
            // manager.
            handler.publishTrial(new TimeResult(false, 0L));
        }

        return Unit.INSTANCE;
    }

    /**
     * The notify methods run only inside tasks posted to mainHandler4. onTrialChecked and
     * subscriptionsUpdate carry a JSON string, and the rest send null.
     */
    public static void notifyTrailChecking(SubscriptionHandler handler) {
        handler.invokeMethod("initTrailChecking", null);
    }

    public static void notifyTrialChecked(SubscriptionHandler handler, TimeResult trial) {
        handler.invokeMethod("onTrialChecked", new Gson().toJson(trial));
    }

    public static void notifySubscriptionNotChecked(SubscriptionHandler handler) {
        handler.invokeMethod("subscriptionNotChecked", null);
    }

    public static void notifyPurchasesInit(SubscriptionHandler handler) {
        handler.invokeMethod("initPurchases", null);
    }

    public static void notifyLicenseUpdated(SubscriptionHandler handler) {
        handler.invokeMethod("licenseUpdated", null);
    }

    public static void notifySubscriptionChecked(SubscriptionHandler handler) {
        handler.invokeMethod("subscriptionChecked", null);
    }

    /**
     * Both forward unchanged to publishTrial: handleTrialInfo serves the checker path in
     * onTrialCheckResult, and handleTrialResult the direct path in checkTrial.
     */
    public static void handleTrialInfo(SubscriptionHandler handler, TimeResult trialInfo) {
        handler.publishTrial(trialInfo);
    }

    public static void handleTrialResult(SubscriptionHandler handler, TimeResult trialInfo) {
        handler.publishTrial(trialInfo);
    }

    /**
     * Each call helper just invokes the given function with the emitted value. Because Function1
     * is raw, a value of the wrong type fails only when the lambda casts its argument.
     */
    public static void callWithValue(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void callSubscriber(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void callOptionSubscriber(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void callMappedSubscriber(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void callBoolSubscriber(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void callSetSubscriber(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    public static void callSetHandler(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Has only a constructor; the static Companion field holds the one instance created here.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
