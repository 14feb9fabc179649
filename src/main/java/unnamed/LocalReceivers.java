/*
 * Groups a fixed set of broadcast handlers bound to one Context and registers them with the
 * app-wide GlobalReceiver, with only one instance active at a time through a static
 * AtomicReference. Registering a new instance unregisters the active one and pushes a weak
 * reference to it on the newcomer's stack, so unregistering the newcomer registers the displaced
 * one again. The handlers show message dialogs and toasts, launch activities, dialog fragments and
 * Flutter screens by class name, react to finished downloads, restart requests, location
 * permission requests and SMS requests. When the owner cannot act yet, for example because it is
 * not an Activity, is finishing or is the splash screen, many handlers resend the same broadcast
 * after a delay. Others start MapActivity with a serializable callback that broadcasts again,
 * marking the intent with intentLambdaCount so a second failed attempt stops instead of looping.
 */
package unnamed;

import pl.galnovex.common.activity.navigator.repository.SearchActivityParams;
import pl.galnovex.common.searchwindow.view.SearchActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.address.activity.PageableSearchListActivity;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.route.routesummary.RouteSummaryListActivityDialog;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.util.PrefKeys.IntentActions;
import pl.galnovex.common.util.PrefKeys.IntentExtras;
import pl.galnovex.common.util.lambda.SerializableFunction;

/**
 * Create one per owner, call register when the owner should receive these actions, and call
 * unregister or release when it stops, so the displaced owner gets its handlers back.
 */
public class LocalReceivers {

    private static final String TAG = LogUtils2.tagFor(LocalReceivers.class);

    /**
     * The single registered instance across the whole process. register sets it, unregisterAll
     * clears it, and unregisterAll throws if this instance thinks it is registered while the
     * reference is null.
     */
    private static final AtomicReference<LocalReceivers> current = new AtomicReference<>(null);
    /**
     * Owner of the handlers. Most handlers test its runtime type (Activity, MapActivity,
     * AppCompatActivity, FragmentActivity) to decide whether to act now or defer.
     */
    private final Context context;
    /**
     * Null when built with the single-argument constructor; only broadcastPermissionRequest reads
     * it, and it checks for null first.
     */
    private final BaseActivityObject baseActivityObject;
    /**
     * Null when built with the single-argument constructor. Some paths check it before use.
     */
    private final SearchNavigator applicationNavigator;

    private final RoadWarningsReceiver networkStateReceiver;

    private final ConnectivityActionReceiver settingsReceiver;

    /**
     * Created only when a navigator is passed in, so it stays null otherwise; registerReceiver and
     * unregisterReceiver skip null handlers.
     */
    private ParamMessageReceiver navigatorReceiver;

    private final Android15NotificationReceiver downloadReceiver;
    private final LicenseReceiver mapStateReceiver;

    private final LocaleChangedReceiver routeReceiver;

    private final TimeSetReceiver restartReceiver;

    private final LicenseCheckScheduler.LicenseRefreshReceiver sessionReceiver;

    private final ConnectivityChangeReceiver licenceReceiver;

    private final MapLaunchReceiver mapReceiver;

    private final GpsStateReceiver gpsReceiver;

    private final ActivityActionReceiver actionReceiver;

    private final CountryDownloadReceiver countryReceiver;

    private final DialogSearchReceiver dialogSearchReceiver;

    private final LocationPermissionReceiver locationPermissionReceiver;

    private final LicenceVerificationReceiver licenceVerificationReceiver;

    private final AppBroadcastReceiver appRestartReceiver;

    private final SmsSendReceiver smsSendReceiver;

    /**
     * Instances this one displaced, newest on top. Weak references let a displaced owner be
     * collected; a collected entry is popped and simply not restored.
     */
    private Stack<WeakReference<LocalReceivers>> previousReceivers = new Stack<>();
    /**
     * True between register and unregisterAll; it makes repeated unregister calls and calls on an
     * already displaced instance return early.
     */
    private boolean registered;
    /**
     * Holds the callback returned by the latest fine or background location request made by
     * LocationPermissionReceiver.
     */
    public PermissionManager.PermissionResultCallback permissionRequestCode;

    /**
     * No navigator and no BaseActivityObject, so navigatorReceiver is never created for this
     * instance.
     */
    public LocalReceivers(final Context context) {
        this(context, null, null);
    }

    /**
     * Builds every handler up front but registers none; nothing is received until register is
     * called.
     */
    public LocalReceivers(final Context context, final SearchNavigator activityResultsController, final BaseActivityObject baseActivityObject) {
        this.context = context;
        this.baseActivityObject = baseActivityObject;
        this.applicationNavigator = activityResultsController;
        this.mapStateReceiver  = new LicenseReceiver(context, new LicenseValidator2());
        this.networkStateReceiver = new RoadWarningsReceiver(context);

        settingsReceiver = new ConnectivityActionReceiver(context);

        if (activityResultsController != null) {
            this.navigatorReceiver = new ParamMessageReceiver(context, activityResultsController);
        }

        this.downloadReceiver = new Android15NotificationReceiver(context);

        this.routeReceiver = new LocaleChangedReceiver(context);
        this.restartReceiver = new TimeSetReceiver(context);
        this.sessionReceiver = new LicenseCheckScheduler.LicenseRefreshReceiver(context);
        this.licenceReceiver = new ConnectivityChangeReceiver(context);
        this.mapReceiver = new MapLaunchReceiver(context);
        this.gpsReceiver = new GpsStateReceiver();
        this.actionReceiver = new ActivityActionReceiver();
        this.countryReceiver = new CountryDownloadReceiver();
        this.dialogSearchReceiver = new DialogSearchReceiver();
        this.locationPermissionReceiver = new LocationPermissionReceiver();
        this.licenceVerificationReceiver = new LicenceVerificationReceiver();
        this.appRestartReceiver = new AppBroadcastReceiver(context);
        this.smsSendReceiver = new SmsSendReceiver();
    }

    /**
     * Takes over from the active instance. Trace: A is active, B.register pushes A onto B's stack
     * and unregisters A; later B.unregister pops A and calls A.register, which finds current null
     * and registers A again.
     */
    public void register() {
        if (current.get() != null) {
            final LocalReceivers unregisteredLocalReceiver = current.get();
            // Passing true stops the displaced instance from restoring its own predecessor, which
            // would otherwise register again and compete with this one.
            if (unregisteredLocalReceiver != null) {
                previousReceivers.add(new WeakReference<>(unregisteredLocalReceiver));
                unregisteredLocalReceiver.unregisterAll(true);
            }

        }

        // Set only after the displaced instance is unregistered, because its unregisterAll clears
        // current to null.
        registered = true;
        current.set(this);

        registerReceiver(networkStateReceiver);

        registerReceiver(settingsReceiver);

        // Null when no navigator was given; registerReceiver ignores it.
        registerReceiver(navigatorReceiver);

        registerReceiver(downloadReceiver);

        registerReceiver(mapStateReceiver);

        registerReceiver(routeReceiver);

        registerReceiver(restartReceiver);

        registerReceiver(sessionReceiver);

        registerReceiver(licenceReceiver);

        registerReceiver(mapReceiver);

        registerReceiver(gpsReceiver);

        registerReceiver(actionReceiver);

        registerReceiver(countryReceiver);

        registerReceiver(dialogSearchReceiver);

        registerReceiver(locationPermissionReceiver);

        registerReceiver(licenceVerificationReceiver);

        registerReceiver(appRestartReceiver);

        registerReceiver(smsSendReceiver);
    }

    /**
     * Passes false so the instance this one displaced is registered again.
     */
    public void unregister() {
        LocalReceivers.this.unregisterAll(false);
    }

    /**
     * Same effect as unregister.
     */
    public void release() {
        unregister();
    }

    /**
     * Removes every handler, clears current, and unless previousWillBeSet is true restores the
     * most recently displaced instance. AssertUtils.flush runs on every call, before the
     * registered check.
     */
    public void unregisterAll(boolean previousWillBeSet) {
        AssertUtils.flush();

        // Already unregistered, including when another instance displaced this one; nothing to do.
        if (!registered) {
            return;
        }

        // Registered but no active instance recorded means the shared state is out of step; this
        // is reported by throwing.
        if (current.get() == null ) {
            throw new InvalidParameterException("Local receiver does not exist");
        }

        // Cleared before the predecessor is restored so that its register call sees no active
        // instance and does not try to displace this one.
        current.set(null);
        registered = false;

        unregisterReceiver(mapStateReceiver);

        unregisterReceiver(networkStateReceiver);

        unregisterReceiver(settingsReceiver);

        unregisterReceiver(navigatorReceiver);

        unregisterReceiver(downloadReceiver);

        unregisterReceiver(routeReceiver);

        unregisterReceiver(restartReceiver);

        unregisterReceiver(sessionReceiver);

        unregisterReceiver(licenceReceiver);

        unregisterReceiver(mapReceiver);

        unregisterReceiver(gpsReceiver);

        unregisterReceiver(actionReceiver);

        unregisterReceiver(countryReceiver);

        unregisterReceiver(dialogSearchReceiver);

        unregisterReceiver(locationPermissionReceiver);

        unregisterReceiver(licenceVerificationReceiver);

        unregisterReceiver(appRestartReceiver);

        unregisterReceiver(smsSendReceiver);

        // restore the receivers that were active before this instance took over
        if (!previousWillBeSet && !previousReceivers.isEmpty()) {
            // Only one level is restored per call. The restored instance keeps its own stack, so
            // its later unregister can restore the instance it displaced in turn.
            final LocalReceivers previousReceiver = previousReceivers.pop().get();

            if (previousReceiver != null) {
                previousReceiver.register();
            }
        }
    }

    /**
     * Null handlers, such as a missing navigatorReceiver, are skipped.
     */
    private void registerReceiver(PermissionHandler receiver) {
        if (receiver == null) {
            return;
        }

        getGlobalReceiver().register(receiver);
    }

    /**
     * Mirrors registerReceiver, so the same null handlers are skipped on the way out.
     */
    private void unregisterReceiver(PermissionHandler receiver) {
        if (receiver == null) {
            return;
        }

        getGlobalReceiver().unregister(receiver);
    }

    /**
     * Shows a dialog fragment of the given class with the intent's extras as arguments. It is
     * deferred by rebroadcast when the owner is not an AppCompatActivity.
     */
    public void showDialog(Intent intent, Class clazz) {
        dialogSearchReceiver.showDialogFragment(intent, clazz);
    }

    /**
     * Handles showMessageDialogAction. The message text comes from showMessageDescription, and the
     * first matching boolean extra picks the presentation.
     */
    private class ActivityActionReceiver extends PermissionHandler {
        ActivityActionReceiver() {
            super(IntentActions.showMessageDialogAction, LocalReceivers.this.context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String description = intent.getStringExtra(IntentExtras.showMessageDescription);
            boolean showMessageDescriptionToast = intent.getBooleanExtra(IntentExtras.showMessageDescriptionToast, false);

            // Checks the context passed to onReceive. If that Activity is finishing, the same
            // intent is sent again through the app context after one second so a later registered
            // owner can show it.
            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                LibCore.postMainDelayed(() ->
                        LibCore.getAppContext().sendBroadcast(intent), 1000L);
                return;
            }

            // Priority is toast, then enable-GPS dialog, then SMS dialog, then purchase dialog,
            // then plain OK dialog. An intent with both the toast and GPS flags set shows only the
            // toast.
            if (showMessageDescriptionToast) {
                routeToActivity(intent, description);
            } else if (intent.getBooleanExtra(IntentExtras.showMessageEnableGps, false)) {
                showTurnOnGps(description);
            } else if (intent.getBooleanExtra(IntentExtras.disableMobileSubscription, false)) {
                showSendSms(description);
            } else if (intent.getBooleanExtra(IntentExtras.routeOutsideLicense, false)) {
                handlePurchase(description, intent);
            } else {
                showOkMessage(description);
            }
        }
    }

    private final BaseActivityObject getBaseActivityObject() {
        return baseActivityObject;
    }

    /**
     * Read from AppBase on each call rather than stored.
     */
    private final GlobalReceiver getGlobalReceiver() {
        return AppBase.getGlobalReceiver();
    }

    /**
     * Launches activities, dialog fragments, Flutter screens and fixed dialogs named by eight
     * actions. Class-based actions resolve their target class from the runActivityClassName extra.
     */
    private class DialogSearchReceiver extends PermissionHandler {
        /**
         * Shallow copy of the top-level keys; nested Bundles stay Bundle values. A null bundle
         * gives null, not an empty map.
         */
        public Map<String, Object> bundleToMap(Bundle bundle) {
            if (bundle == null) {
                return null;
            }
            Map<String, Object> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
            return map;
        }

        DialogSearchReceiver() {
            super(new String[]{IntentActions.routeSelectionWithCopyAction, IntentActions.runActivityAction,
                    IntentActions.runFlutterActivityAction, IntentActions.runDialogAction, IntentActions.runDialogFragmentAction,
                    IntentActions.runOnlyOneActivityAction, IntentActions.showLicenseExpiredDialogAction, IntentActions.unsupportedMapDialogAction},
                    LocalReceivers.this.context);
        }

        /**
         * Returns false only when the class is not SearchActivity. Otherwise the intent counts as
         * handled, either now or by a rebroadcast.
         */
        private boolean handleSearchIntent(final String className, final Intent intent) {
            if (!className.equals(SearchActivity.class.getName()))
                return false;


            // Deferred when there is no navigator, the native library or map is not ready, or the
            // owner is not a MapActivity. Example: a MapActivity whose map is still loading
            // resends the intent every 100 ms until the map is loaded.
            boolean mapActivityInBackground = (getApplicationNavigator() == null ||
                                               !GpsStateAwareApplication.isNativeLibUsable() ||
                                               !GpsStateAwareApplication.getAutoMapa().isMapLoaded()) ||
                                              !(getContext() instanceof MapActivity);
            if (mapActivityInBackground) {
                GpsStateAwareApplication.mainloopHandler.postDelayed(() ->
                        AppBase.getAppCtx().sendBroadcast(intent), 100L);
                return true;
            }

            // Only the query reaches openOnlineSearch; the point option bar, navigate and Android
            // Auto flags are passed only to openPlaces.
            final String searchQuery = intent.getStringExtra(IntentActions.searchQueryExtra);
            final boolean showPointOptionBarExtras = intent.getBooleanExtra(IntentActions.showPointOptionBarExtra, false);
            final boolean navigateToPointExtras = intent.getBooleanExtra(IntentActions.navigateToPointExtra, false);
            final boolean fromAndroidAutoExtras = intent.getBooleanExtra("INTENT_EXTRA_IS_FROM_ANDROID_AUTO", false);
            if (getContext() instanceof MapActivity)
                openOnlineSearch(searchQuery);
            else if (getApplicationNavigator() != null)
                getApplicationNavigator().openPlaces(null, searchQuery, showPointOptionBarExtras, navigateToPointExtras, fromAndroidAutoExtras);
            else
                FirebaseCrashlytics.getInstance().log("Cannot show search on voice search - applicationNavigator is null");

            return true;
        }

        /**
         * prepareLaunch on the activity launcher is called before each start.
         */
        private void startTargetActivity(Class<?> clazz, Intent intent) {
            final Intent intentTarget = buildTargetIntent(clazz, intent);
            AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
            getContext().startActivity(intentTarget);
        }

        /**
         * Any wrapped Flutter dialog or route is dispatched first. A result is requested only when
         * the original intent has runOnlyOneDialogExtra, with the code taken from
         * runOnlyOneActivityRequestCode or 0 when that extra is absent.
         */
        private void startTargetActivityForResult(Activity context, Class<?> clazz, Intent intent) {
            final Intent intentTarget = buildTargetIntent(clazz, intent);
            AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
            dispatchWrappedDialog(intentTarget);

            if (intent.hasExtra(IntentExtras.runOnlyOneDialogExtra)) {
                context.startActivityForResult(intentTarget, intent.getIntExtra(
                        IntentActions.runOnlyOneActivityRequestCode, 0));
            } else {
                context.startActivity(intentTarget);
            }
        }

        /**
         * The target intent names the class explicitly and receives every extra of the incoming
         * intent.
         */
        private Intent buildTargetIntent(Class<?> clazz, Intent intent) {
            final Intent intentTarget = new Intent(getContext(), clazz);
            intentTarget.putExtras(intent.getExtras());
            return intentTarget;
        }

        /**
         * Reads the WRAPPED_EXTRAS bundle built by the runDialogAction branch. A dialog name wins
         * over a route name. With WRAPPED_EXTRAS_DIALOG_NAME set to a name, navigateToDialog runs
         * and showRoute does not; with both names missing, nothing happens.
         */
        private void dispatchWrappedDialog(Intent intentTarget) {
            Bundle wrappedExtras = intentTarget.getBundleExtra("WRAPPED_EXTRAS");
            if (wrappedExtras != null) {
                String dialogName = wrappedExtras.getString("WRAPPED_EXTRAS_DIALOG_NAME");
                String routeName = wrappedExtras.getString("WRAPPED_EXTRAS_ROUTE_NAME");
                if (dialogName == null && routeName == null) {
                    return;
                }
                Map<String, Object> params = bundleToMap(wrappedExtras.getBundle("WRAPPED_EXTRAS_DIALOG_PARAMS"));
                if (dialogName != null) {
                    AppBase.getAppComponent().getFlutterNavigator().navigateToDialog(dialogName, params);
                    return;
                }
                AppBase.getAppComponent().getFlutterNavigator().showRoute(routeName, params);
            }
        }

        /**
         * Fixed dialogs and the Flutter activity are handled first and return early. Class-based
         * actions then resolve the class, and each branch below picks immediate handling or
         * deferral based on the owner's type.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), IntentActions.unsupportedMapDialogAction)) {
                getApplicationNavigator().showUsingUnsupportedMapDialog();
                return;
            }

            if (Objects.equals(intent.getAction(), IntentActions.showLicenseExpiredDialogAction)) {
                LicenseExpiredDialogGate.tryShowDialog(intent.getBooleanExtra(IntentActions.showLicenseExpiredForcedAction, false));
                return;
            }

            if (Objects.equals(intent.getAction(), IntentActions.runFlutterActivityAction)) {
                getApplicationNavigator().startFlutterActivityFromIntent(intent);
                return;
            }

            // The incoming intent is started as an activity here, and processing then continues
            // with class resolution below.
            if (IntentActions.runSmsIntentAction.equals(intent.getAction())) {
                AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
                getContext().startActivity(intent);
            }

            // Read for every action, but it is required only by the class-based actions checked
            // next.
            final String className = intent.getStringExtra(IntentExtras.runActivityClassName);
            final String runActivityAction = IntentActions.runActivityAction;

            // only class-based actions carry a class name to resolve
            Class<?> clazz;
            if (runActivityAction.equals(intent.getAction()) ||
                    IntentActions.runOnlyOneActivityAction.equals(intent.getAction()) ||
                    IntentActions.runDialogFragmentAction.equals(intent.getAction()) ||
                    IntentExtras.runOnlyOneDialogExtra.equals(intent.getAction())) {
                // A missing or empty class name drops the intent silently. An unknown class is
                // logged at debug level and also dropped.
                if (TextUtils.isEmpty(className)) {
                    return;
                }
                try {
                    clazz = Class.forName(className);
                }
                catch (ClassNotFoundException exc) {
                    LogUtils2.logDebugMessage(TAG, "exception at determine class name: " + exc);
                    return;
                }
            } else {
                // No class for runDialogAction and the other non-class actions; the branches below
                // allow null where they can get it.
                clazz = null;
            }

            if (runActivityAction.equals(intent.getAction()))
            {
                // The route summary dialog is shown only over MapActivity. For any other owner it
                // is dropped, not deferred.
                if (RouteSummaryListActivityDialog.class.equals(clazz) && !(getContext() instanceof MapActivity)) {
                    return;
                }

                // On MapActivity the HWID request is opened through the navigator; otherwise the
                // intent is resent after one second.
                if (HWIDRequestActivity.class.equals(clazz)) {
                    if (getContext() instanceof MapActivity) {
                        getApplicationNavigator().openHwidRequest(intent.getExtras());
                    } else {
                        LibCore.getInstance().getMainHandler().postDelayed(() ->
                                LibCore.getAppContext().sendBroadcast(intent), 1000L);
                    }

                    return;
                }

                if (handleSearchIntent(className, intent))
                    return;

                // A non-Activity owner cannot start this activity directly, so MapActivity is
                // started with a callback that rebroadcasts a copy of the intent. The
                // intentLambdaCount extra is added first, so if the copy again reaches a
                // non-Activity owner it is dropped.
                if (getContext() instanceof Activity) {
                    startTargetActivity(clazz, intent);
                } else {
                    String lambdaCountKey = IntentExtras.intentLambdaCount;
                    if (intent.hasExtra(lambdaCountKey)) {
                        return;
                    }
                    intent.putExtra(lambdaCountKey, 1);
                    MapActivity.startWithCallback(AppBase.getAppCtx(), new IntentBroadcastFunction(intent));
                }
            }
            else if (IntentActions.runDialogFragmentAction.equals(intent.getAction()))
            {
                // The class is non-null here, because runDialogFragmentAction returns early when
                // the class cannot be resolved.
                showDialogFragment(intent, clazz);
            }
            else if (Objects.equals(intent.getAction(), IntentActions.runDialogAction))
            {
                // only wrap DialogFragments
                if (clazz != null && !DialogFragment.class.isAssignableFrom(clazz))
                    throw new InvalidParameterException("AM_INTENT_RUN_DIALOG requires a DialogFragment derived class - which " + clazz.getName() + " is not.");
                // The whole incoming extras bundle is nested under WRAPPED_EXTRAS and handed to
                // OnlyOneDialogFragmentWrapper, which is started through ActivityQueueManager with
                // the app context.
                Bundle bundle = new Bundle();
                bundle.putBundle("WRAPPED_EXTRAS", intent.getExtras());
                ActivityQueueManager.getInstance().startActivityWithExtras(AppBase.getAppCtx(), OnlyOneDialogFragmentWrapper.class, bundle);
            }
            else if (Objects.equals(intent.getAction(), IntentActions.runOnlyOneActivityAction))
            {
                // Same one-retry rule as the runActivityAction branch: the intentLambdaCount
                // marker is set before MapActivity is started with a rebroadcasting callback.
                if (!(getContext() instanceof Activity)) {
                    String lambdaCountKey = IntentExtras.intentLambdaCount;
                    if (intent.hasExtra(lambdaCountKey)) {
                        return;
                    }
                    intent.putExtra(lambdaCountKey, 1);
                    MapActivity.startWithCallback(AppBase.getAppCtx(), new IntentBroadcastFunction(intent));
                    return;
                }

                // When a class is given, this action must also carry runOnlyOneDialogExtra set to
                // true; otherwise it throws.
                if (clazz != null && !intent.getBooleanExtra(IntentExtras.runOnlyOneDialogExtra, false)) {
                    throw new InvalidParameterException("AM_INTENT_RUN_ONLY_ONE_ACTIVITY should be run only from OnlyOneDialogSingleton. " + clazz.getName() + " is not.");
                }

                Activity activity = (Activity) getContext();
                boolean isFinishing = activity.isFinishing();
                // A splash screen or finishing owner cannot host the target, so the intent is
                // resent after two seconds.
                if (getContext() instanceof SplashScreenActivity || isFinishing) {
                    LibCore.getInstance().getMainHandler().postDelayed(() ->
                            LibCore.getAppContext().sendBroadcast(intent), 2000L);
                } else if (clazz != null) {
                    startTargetActivityForResult((Activity) getContext(), clazz, intent);
                }
            }
        }

        /**
         * Needs an AppCompatActivity owner to reach its FragmentManager; any other owner causes a
         * rebroadcast after two seconds. If the class cannot be instantiated, nothing is shown and
         * no error is raised.
         */
        public void showDialogFragment(Intent intent, Class clazz) {
            if (getContext() instanceof AppCompatActivity) {
                DialogFragment fragment = createDialogFragment(clazz);
                if (fragment != null) {
                    FirebaseCrashlytics.getInstance().log("LocalReceivers: runDialog: " + clazz.getName() + " " + intent.getExtras().toString());
                    FragmentManager fm = ((AppCompatActivity)getContext()).getSupportFragmentManager();
                    // A destroyed FragmentManager cannot show the fragment; the case is recorded
                    // and the intent is dropped.
                    if (fm.isDestroyed()) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("LocalReceivers: runDialog while fragmentmanager destroyed"));
                        return;
                    }

                    // The fragment receives every extra as its arguments and uses the class name
                    // as its fragment tag.
                    fragment.setArguments(intent.getExtras());
                    fragment.show(fm, clazz.getName());

                    // Owners that implement OnDismissListener are told when the dialog goes away,
                    // through an observer tied to the fragment's lifecycle.
                    if (getContext() instanceof DialogInterface.OnDismissListener) {
                        // ON_START installs a dismiss listener on the fragment's dialog, ON_STOP
                        // removes it and notifies the owner, and ON_DESTROY detaches the observer.
                        fragment.getLifecycle().addObserver(new LifecycleObserver() {

                            private void notifyDismissListener(DialogInterface dialog) {
                                WeakReference<DialogInterface.OnDismissListener> dialogListener =
                                        new WeakReference<>((DialogInterface.OnDismissListener) getContext());
                                DialogInterface.OnDismissListener listener = dialogListener.get();
                                if (listener != null) {
                                    listener.onDismiss(dialog);
                                }
                            }

                            // Setting a listener on the dialog replaces the DialogFragment's own
                            // dismiss listener, so the fragment's onDismiss is called here first
                            // and the owner is told after.
                            private void onDismissed(DialogFragment dialog, DialogInterface dialogInterface) {
                                dialog.onDismiss(dialogInterface);
                                notifyDismissListener(dialogInterface);
                            }

                            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                            public void onDestroy() {
                                fragment.getLifecycle().removeObserver(this);
                            }

                            @OnLifecycleEvent(Lifecycle.Event.ON_START)
                            public void onStart() {
                                fragment.getDialog().setOnDismissListener(dialogInterface ->
                                        onDismissed(fragment, dialogInterface));
                            }

                            // The owner is notified on every stop, so onDismiss also reaches it
                            // when the fragment stops without the dialog being dismissed.
                            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                            public void onStop() {
                                fragment.getDialog().setOnDismissListener(null);
                                notifyDismissListener(fragment.getDialog());
                            }
                        });
                    }
                }
            } else {
                // The intent is rebroadcast unchanged, so it comes back to whichever instance is
                // registered two seconds later.
                LibCore.getInstance().getMainHandler().postDelayed(() ->
                        LibCore.getAppContext().sendBroadcast(intent), 2000L);
            }
        }

        /**
         * Uses reflective no-argument construction. Any failure, including a class that is not a
         * DialogFragment, yields null.
         */
        private DialogFragment createDialogFragment(Class<?> clazz) {
            try {
                return (DialogFragment) clazz.newInstance();
            } catch (Exception exc) {
                return null;
            }
        }
    }

    private Context getContext() {
        return context;
    }

    private SearchNavigator getApplicationNavigator() {
        return applicationNavigator;
    }

    private void reportDownloadStatus(final int countryId) {
        // Posts a status update for countryId on the default EventBus2. Only the country id varies
        // between calls.
        final CountryDownloadStatusReport status = new CountryDownloadStatusReport(0L, 0, 0, countryId, false, false, false, false, true, false, false, -1);
        final CountryDownloadUpdateTask task = new CountryDownloadUpdateTask(status, null);

        EventBus2.getInstance().post(task);
    }

    /**
     * The yes button's listener does nothing, so the dialog only informs. The no text is passed
     * before the yes text, matching the other showMessage calls.
     */
    private void showSendSms(String description) {
        final String yesButtonText = AppResources.getString(R.string.s_yes_send_sms_manually);
        final String noButtonText = AppResources.getString(R.string.s_no);

        DialogInterface.OnClickListener yesOnClickListener = (dialog, which) -> {};

        DialogManager.INSTANCE.showMessage(getContext(), description, yesOnClickListener, noButtonText, yesButtonText);
    }

    /**
     * On the app's splash screen activity the intent is resent after one second so the purchase
     * dialog appears on a later owner.
     */
    private void handlePurchase(String description, Intent intent) {
        if (ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).isInstance(getContext())) {
            LibCore.postMainDelayed(() ->
                    LibCore.getAppContext().sendBroadcast(intent), 1000L);
            return;
        }

        final String cancelButtonText = AppResources.getString(R.string.s_cancel);
        final String purchaseButtonText = AppResources.getString(R.string.s_purchase);

        DialogInterface.OnClickListener purchaseOnClickListener = this::onPurchaseClick;

        DialogManager.INSTANCE.showMessage(getContext(), description, purchaseOnClickListener, cancelButtonText, purchaseButtonText);
    }

    /**
     * Gathers the toast flags and hands them to the shared ToastThrottle with the owner's class.
     * The single-toast flag is always false on PageableSearchListActivity, whatever the intent
     * says.
     */
    private void routeToActivity(final Intent intent, final String description) {
        final boolean showMessageShortToast = intent.getBooleanExtra(IntentExtras.showMessageShortToast, false);
        final boolean showMessageSingleToast =
                getContext() instanceof PageableSearchListActivity
                ? false
                : intent.getBooleanExtra(IntentExtras.showMessageSingleToast, false);
        final boolean showMessageForceSave = intent.getBooleanExtra(IntentExtras.showMessageForceSave, false);
        final boolean showMessageImmediately = intent.getBooleanExtra(IntentExtras.showMessageImmediately, false);
        final ToastThrottle toastThrottle = ToastThrottle.getInstance();
        final Context context = getContext();

        toastThrottle.display(context, description, showMessageShortToast, showMessageSingleToast, true, context.getClass(), showMessageForceSave, showMessageImmediately);
    }

    /**
     * Both dual-state flags being inactive is treated as the full product. For example, primary
     * false and secondary false gives true, and either one true gives false.
     */
    private void onPurchaseClick(DialogInterface dialog, int which) {
        final DualStateFlags dualStateFlags = AppBase.getAppComponent().getDualStateFlags();
        final boolean isFullAutomapa = !dualStateFlags.isPrimaryActive() && !dualStateFlags.isSecondaryActive();
        GeneralBillingPreferenceLauncher.launch(getContext(), isFullAutomapa);
    }

    /**
     * No negative button text is passed; the only action offered opens the GPS settings.
     */
    private void showTurnOnGps(String description) {
        String turnOnGpsButtonText = AppResources.getString(R.string.s_myposition_turn_on_gps);

        DialogInterface.OnClickListener turnOnGpsOnClickListener = this::onGpsDialogClick;

        DialogManager.INSTANCE.showMessage(getContext(), description, turnOnGpsOnClickListener, null, turnOnGpsButtonText);
    }

    private void onGpsDialogClick(DialogInterface dialog, int which) {
        MapActivity.openGpsSettings(getContext());
    }

    /**
     * Casts without checking; callers reach it only through openOnlineSearch.
     */
    private void runOnlineSearch(final HashMap<String, Object> initialIntentParameters) {
        ((MapActivity) getContext()).pushFlutterRoute("onlineSearch", initialIntentParameters);
    }

    /**
     * A null query becomes an empty string. Example: query "cafe" yields invocationSource "map",
     * query "cafe" and initialView PLACES, pushed as the onlineSearch Flutter route on the UI
     * thread.
     */
    private void openOnlineSearch(String searchQuery) {
        HashMap<String, Object> initialIntentParameters = new HashMap<>();

        initialIntentParameters.put("invocationSource", "map");
        initialIntentParameters.put("query", searchQuery == null ? "" : searchQuery);
        initialIntentParameters.put("initialView", SearchActivityParams.InitialView.PLACES.name());

        ((MapActivity) getContext()).runOnUiThread(() -> runOnlineSearch(initialIntentParameters));
    }

    /**
     * A null listener means the button only closes the dialog.
     */
    private void showOkMessage(String description) {
        String okMessageButtonText = AppResources.getString(R.string.s_ok);

        DialogInterface.OnClickListener okOnClickListener = null;

        DialogManager.INSTANCE.showMessage(getContext(), description, okOnClickListener, null, okMessageButtonText);
    }

    /**
     * Reacts to downloadCompletedAction. Inside Android Auto it reloads the map or offers a
     * restart; otherwise it refreshes permissions and the map.
     */
    private class GpsStateReceiver extends PermissionHandler {

        GpsStateReceiver() {
            super(IntentActions.downloadCompletedAction, LocalReceivers.this.context);
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Ignores broadcasts whose timestamp is older than the splash screen's onCreate
            // timestamp, so completions from before this launch are skipped. A missing timestamp
            // defaults to 0 and is always skipped. Example: a download at 1000 with splash created
            // at 2000 is ignored.
            if (!GpsStateAwareApplication.isNativeLibUsable() || !GpsStateAwareApplication.getAutoMapa().isMapLoaded() || intent.getLongExtra(IntentExtras.downloadCompletedTimestamp, 0L) < SplashScreenController.Companion.getOnCreateTimestamp()) {
                return;
            }

            FirebaseCrashlytics.getInstance().log("AM_INTENT_ON_DOWNLOAD_COMPLETED");

            AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
            if (bridge.isCarAppActive()) {
                Reference<AutoMapaCarAppService> ref = bridge.getServiceReference();
                // The car service may already be gone; in that case the broadcast is dropped
                // quietly.
                if (ref == null) {
                    return;
                }
                AutoMapaCarAppService autoMapaCarAppService = ref.get();
                if (autoMapaCarAppService == null) {
                    return;
                }
                FirebaseCrashlytics.getInstance().log("AM_INTENT_ON_DOWNLOAD_COMPLETED - AA mode");

                DownloadUtilWrapper downloadUtil = AppBase.getAppComponent().getDownloadUtil();

                // A map in a ready format is reloaded in place, with no dialog.
                if (downloadUtil.isMapFormatReady()) {
                    AppBase.getAppComponent().getMapReloader().reloadMapSafely();
                    return;
                }

                // Otherwise, and only while a map is loaded, the car screen offers a restart. OK
                // loads the Poland or Europe map after restart when the license country matches,
                // then ends the car app and kills the process after one second; cancel does
                // nothing.
                if (AppBase.mapLoadedAtomic.get()) {
                    DialogInterface.OnClickListener okListener = (dialog, which) -> {
                        try {
                            if (downloadUtil.getMapFormatType() == MapRepository.MapType.POLAND) {
                                if (RegionChecker.getInstance().isCompatible(AppBase.getLicenseManager().getCountry(), "PL")) {
                                    AppBase.getAppComponent().getMapUpdateRepository().loadMapPlAfterRestart("");
                                }
                            } else if (downloadUtil.getMapFormatType() == MapRepository.MapType.EUROPE) {
                                if (RegionChecker.getInstance().isCompatible(AppBase.getLicenseManager().getCountry(), "EU")) {
                                    AppBase.getAppComponent().getMapUpdateRepository().loadMapEuAfterRestart("");
                                }
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        autoMapaCarAppService.sendPermissionScreenTags();
                        autoMapaCarAppService.getCarContext().finishCarApp();
                        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> MapActivity.killApp(AppBase.getAppCtx()), 1000L);
                    };

                    DialogInterface.OnClickListener cancelListener = (dialog, which) -> {};

                    autoMapaCarAppService.showDialog(
                            R.string.s_information,
                            AppBase.getStringByResId(R.string.map_for_other_engine),
                            cancelListener,
                            okListener,
                            false,
                            0,
                            AppBase.getStringByResId(R.string.s_app_restart),
                            AppBase.getStringByResId(R.string.s_ok)
                    );
                }

            } else {
                // Phone path: permissions are refreshed, and the map too when a navigator exists.
                AppBase.getAppComponent().getPermissionsManager().refresh();
                if (getApplicationNavigator() != null) {
                    getApplicationNavigator().refreshMap();
                }
            }
        }
    }

    /**
     * Turns a stop-offline-download request into a status event on the event bus.
     */
    private class CountryDownloadReceiver extends PermissionHandler {
        CountryDownloadReceiver() {
            super(IntentActions.stopOfflineDownloadAction, LocalReceivers.this.context);
        }


        @Override
        public void onReceive(final Context context, final Intent intent) {
            // -1 marks a missing country id; such intents are ignored.
            final int countryId = intent.getIntExtra(IntentExtras.stopOfflineDownloadCountryId, -1);

            if (countryId != -1) {
                reportDownloadStatus(countryId);
            }
        }
    }

    /**
     * Handles restartAppAction. A non-empty restartMapType clears the stored licence verification
     * and map info and stores the new region before the restart.
     */
    private class LicenceVerificationReceiver extends PermissionHandler {
        LicenceVerificationReceiver() {
            super(new String[]{IntentActions.restartAppAction}, LocalReceivers.this.context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String mapType = intent.getStringExtra(IntentExtras.restartMapType);

            if (!TextUtils.isEmpty(mapType)) {
                AppBase.clearAmtLicenceVerification();
                LicenseManager.clearStoredMapInfo();

                LicenseManager.storeRegion(mapType);
            }

            if (getContext() instanceof Activity) {
                MapActivity.restartAfterDelay((Activity)context);
            } else {
                // A non-Activity owner starts MapActivity with BroadcastActionFunction, which
                // sends a fresh restart intent carrying the intentLambdaCount marker. That intent
                // has no map type, but the region was already stored on the first pass; if it
                // again reaches a non-Activity owner, it is dropped here.
                String lambdaCountKey = IntentExtras.intentLambdaCount;
                if (intent.hasExtra(lambdaCountKey)) {
                    return;
                }
                MapActivity.startWithCallback(AppBase.getAppCtx(), new BroadcastActionFunction());
            }
        }
    }

    /**
     * Serializable callback that resends the location permission request, marked with
     * intentLambdaCount so a non-Activity owner does not bounce it again. The contexts argument is
     * ignored in favor of the app context.
     */
    public static class LocationBroadcastFunction implements SerializableFunction<Context, Void> {
        @Override
        public Void apply(Context ... contexts) {
            Intent intent = new Intent(IntentActions.askLocationPermissionsAction);
            String lambdaCountKey = IntentExtras.intentLambdaCount;
            intent.putExtra(lambdaCountKey, 1);
            AppBase.getAppCtx().sendBroadcast(intent);
            return null;
        }
    }

    /**
     * Like LocationBroadcastFunction, but resends restartAppAction.
     */
    public static class BroadcastActionFunction implements SerializableFunction<Context, Void> {
        @Override
        public Void apply(Context ... contexts) {
            Intent intent = new Intent(IntentActions.restartAppAction);
            String lambdaCountKey = IntentExtras.intentLambdaCount;
            intent.putExtra(lambdaCountKey, 1);
            AppBase.getAppCtx().sendBroadcast(intent);
            return null;
        }
    }

    /** Serializable snapshot of a broadcast intent that can be re-sent later. */
    public static class IntentBroadcastFunction implements SerializableFunction<Context, Void> {
        /**
         * Extras written with Parcel.writeBundle and marshalled to bytes. Only the extras, flags
         * and action are kept; data URI, component and categories are not.
         */
        public byte[] parcel;
        public final int flags;
        public final String action;

        /**
         * The Parcel is recycled in a finally block, so it is returned to the pool even if writing
         * the bundle fails.
         */
        public IntentBroadcastFunction(Intent intent) {
            Bundle extra = intent.getExtras();

            {
                Parcel source = Parcel.obtain();
                try {
                    source.writeBundle(extra);
                    this.parcel = source.marshall();
                } finally {
                    source.recycle();
                }
                this.flags = intent.getFlags();
                this.action = intent.getAction();
            }
        }

        @Override
        public Void apply(Context ... contexts) {

            Intent intent = new Intent(this.action);
            intent.setFlags(flags);

            {
                Parcel target = Parcel.obtain();
                try {
                    target.unmarshall(parcel, 0, parcel.length);
                    // unmarshall leaves the read position at the end of the data, so it must be
                    // reset before readBundle can read the extras.
                    target.setDataPosition(0);
                    intent.putExtras(target.readBundle());
                } finally {
                    target.recycle();
                }
            }

            contexts[0].sendBroadcast(intent);
            return null;
        }
    }

    /**
     * Handles foreground and background location permission requests. Dialogs need an Activity
     * owner, and the reason dialogs also need a FragmentActivity.
     */
    private class LocationPermissionReceiver extends PermissionHandler {
        LocationPermissionReceiver() {
            super(new String[] {IntentActions.askLocationPermissionsAction, IntentActions.askBackgroundLocationPermissionsAction}, LocalReceivers.this.context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(IntentActions.askBackgroundLocationPermissionsAction)) {
                // Background location is requested only by Activity owners on Android 10 or later;
                // the request is ignored otherwise.
                if (getContext() instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestBackgroundLocation();
                }
            } else if (intent.getAction().equals(IntentActions.askLocationPermissionsAction)) {
                if (getContext() instanceof Activity) {
                    // throttle repeated permission requests
                    if (System.currentTimeMillis() - BaseActivityObject.getAskLocationPermissionIntentSentTimeout() > 5000L) {
                        BaseActivityObject.setAskLocationPermissionIntentSentTimeout(System.currentTimeMillis());
                        checkBackgroundLocation();
                    }
                } else {
                    // A non-Activity owner passes MapActivity.startOrRun a car-service permission
                    // runnable and a LocationBroadcastFunction. An already marked intent is not
                    // forwarded again.
                    String lambdaCountKey = IntentExtras.intentLambdaCount;
                    if (!intent.hasExtra(lambdaCountKey)) {
                        MapActivity.startOrRun(AppBase.getAppCtx(), () -> CarAppServiceAccessKt.withService(AutoMapaCarAppService::requestPermissionsThenShowDialog), new LocationBroadcastFunction());
                    }
                }
            }
        }

        /**
         * Sends runDialogFragmentAction naming PermissionRequiredDialog, so whichever instance is
         * registered shows the dialog through DialogSearchReceiver. It also asks the base activity
         * object to reset location on resume.
         */
        private void broadcastPermissionRequest() {
            Intent i = new Intent(IntentActions.runDialogFragmentAction);
            i.putExtra(IntentExtras.runActivityClassName, PermissionRequiredDialog.class.getName());
            i.putExtra("EXTRA_REQUIRED_PERMISSION", "android.permission.ACCESS_FINE_LOCATION");
            LibCore.getAppContext().sendBroadcast(i);

            if (getBaseActivityObject() != null) {
                getBaseActivityObject().setResetLocationOnResume(true);
            } else {
                FirebaseCrashlytics.getInstance().log("LocationPermissionReceiver: baseActivityObject is null, cannot set resetLocationServicesOnResume");
            }
        }

        /**
         * If the system says a request is needed, the fine location request is made. Otherwise, if
         * permission is still missing, the permission-required dialog is broadcast. With
         * permission already granted, nothing happens.
         */
        private void checkLocationPermission() {
            if (!(getContext() instanceof Activity)) {
                throw new InvalidParameterException("Context should be activity");
            }
            PermissionManager manager = PermissionManager.getInstance();
            if (manager.isPermissionRequestNeeded(((Activity)getContext()), "android.permission.ACCESS_FINE_LOCATION")) {
                requestGpsWithCallback();
            } else {
                if (!manager.hasFineLocationPermission(getContext())) {
                    broadcastPermissionRequest();
                }
            }
        }

        private void checkBackgroundLocation() {
            // Owners that are not FragmentActivity skip the reason dialog.
            if (!(getContext() instanceof FragmentActivity)) {
                checkLocationPermission();
                return;
            }

            // Acts only once the app has started and fine location is missing. The
            // asked-for-background flag is cleared, and the reason dialog continues with
            // checkLocationPermission.
            if (AppBase.wasAppStarted()) {
                Activity activity = (Activity) getContext();
                PermissionManager manager = PermissionManager.getInstance();

                if (!manager.hasFineLocationPermission(LibCore.getAppContext())) {
                    AppBase.clearAskedForAccessBackgroundLocation();
                    manager.showLocationReasonDialog(activity, this::checkLocationPermission);
                }
            }
        }

        /**
         * The first callback resets the location service when the GPS device is on, or calls
         * MapActivity.broadcastDefault otherwise. The second callback receives the location
         * settings result.
         */
        private void requestGpsWithCallback() {
            if (!(getContext() instanceof Activity)) {
                throw new InvalidParameterException("Context must be activity!");
            }
            permissionRequestCode = PermissionManager.getInstance().requestFineLocation(
                    (Activity) getContext(),
                    65535,
                    ignored -> {
                        if (GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
                            AppBase.getAppBase();
                            AppBase.resetLocationService();
                        } else {
                            MapActivity.broadcastDefault();
                        }
                    },
                    this::onLocationSettingsResult);
        }

        /**
         * Only an explicit false leads to the permission-required dialog; null or true does
         * nothing.
         */
        private void onLocationSettingsResult(Boolean result) {
            if (result != null && !result) {
                broadcastPermissionRequest();
            }
        }

        /**
         * Requests background location through PermissionManager with the same GPS callback as
         * requestGpsWithCallback; its second callback does nothing.
         */
        private void requestGpsEnable() {
            if (!(getContext() instanceof Activity)) {
                throw new InvalidParameterException("Context must be activity!");
            }
            permissionRequestCode = PermissionManager.getInstance().requestBackgroundLocation(
                    (Activity) getContext(),
                    65535,
                    ignored -> {
                        if (GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
                            AppBase.getAppBase();
                            AppBase.resetLocationService();
                        } else {
                            MapActivity.broadcastDefault();
                        }
                    },
                    ignored -> {});
        }

        private void requestBackgroundLocation() {
            // Owners that are not FragmentActivity go straight to the system request.
            if (!(getContext() instanceof FragmentActivity)) {
                ensureLocationServices();
                return;
            }

            Activity activity = (Activity) getContext();
            PermissionManager manager = PermissionManager.getInstance();

            // The background dialog needs fine location already granted and the ask-allowed flag
            // set. Setting the asked flag keeps the dialog from showing again until
            // checkBackgroundLocation clears it.
            if (manager.hasFineLocationPermission(LibCore.getAppContext())) {
                if (AppBase.isAskdForAccessBackgroundLocationAllowed()) {
                    AppBase.setAskedForAccessBackgroundLocation();
                    manager.showBackgroundLocationDialog(activity, this::ensureLocationServices,
                            () -> {});
                }
            }
        }

        /**
         * Throws unless the owner is an Activity; otherwise it goes on to requestGpsEnable.
         */
        private void ensureLocationServices() {
            if (!(getContext() instanceof Activity)) {
                throw new InvalidParameterException("Context should be activity");
            }
            requestGpsEnable();
        }
    }

    /**
     * Opens an SMS app addressed with the phone number and body extras of runSmsIntentAction.
     */
    private class SmsSendReceiver extends PermissionHandler {

        public SmsSendReceiver() {
            super(IntentActions.runSmsIntentAction, LocalReceivers.this.context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final Intent smsIntent  = new Intent(Intent.ACTION_SENDTO);
            // The number goes into an smsto: URI and the body into the sms_body extra.
            smsIntent.setData(Uri.parse("smsto:" + intent.getStringExtra(IntentExtras.smsPhoneNumber)));
            smsIntent.putExtra("sms_body", intent.getStringExtra(IntentExtras.smsBody));
            // resolveActivity returns null when no app handles SENDTO; in that case nothing is
            // started, which avoids an ActivityNotFoundException.
            final ComponentName cn = smsIntent.resolveActivity(getContext().getPackageManager());

            if (cn != null) {
                AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
                getContext().startActivity(smsIntent);
            }
        }
    }
}
