/*
 * Accessibility service that drives a two-app split-screen sequence from the mode held in
 * SplitScreenRepository. onStartCommand subscribes once to mode changes and moves a None mode to
 * EnablingSplitScreen. handleState then opens the home screen and launches this app. Accessibility
 * events, each checked for a split-screen divider window, decide when to toggle split screen and
 * when to launch the repository's last package into the second pane. The toggling and
 * bottomActivityStarted flags carry progress between events, and the NoSplitScreen modes undo the
 * split and bring one app back to the front.
 */
package pl.galnovex.core.splitscreen;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import pl.galnovex.core.splitscreen.SplitScreenRepository.SplitScreenMode;
import unnamed.DebugLog3;
import kotlin.LazyKt;
import unnamed.LibCore;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer4;
import kotlin.Unit;
import kotlin.Lazy;

public final class SplitScreenService extends Hilt_SplitScreenService {
    /**
     * This app's own package name, computed on first use; buildPackageLaunchIntent reads it.
     */
    public final Lazy<String> packageName$delegate;

    /**
     * Launch intent for this app's own package, resolved once on first access and then cached. A
     * null result, when the package has no launch activity, is cached as well.
     */
    public final Lazy<Intent> launcherIntent$delegate;

    public final CompositeDisposable disposables;

    /**
     * True while the mode subscription is live. onDestroy resets it so that a later start
     * subscribes again.
     */
    public boolean subscribed;

    /**
     * Set when a split-screen toggle is requested from this app's window, and cleared by
     * startFirstActivity or finishToggleSplitScreen. While it is set, an event from the last
     * package marks the split as complete.
     */
    public boolean toggling;

    /**
     * Keeps startSecondActivity from being posted more than once per split. It is set on the first
     * qualifying event that sees a divider and cleared only by startFirstActivity.
     */
    public boolean bottomActivityStarted;

    public SplitScreenRepository splitScreenRepository;

    public SplitScreenService() {
        final SplitScreenService splitScreenService = this;
        this.packageName$delegate = LazyKt.lazy(() -> getOwnPackageName(splitScreenService));

        this.launcherIntent$delegate = LazyKt.lazy(() -> buildPackageLaunchIntent(splitScreenService));

        this.disposables = new CompositeDisposable();
    }

    /**
     * Runs on each mode emission. Both NoSplitScreen modes first undo a pending toggle 1 ms later,
     * then 100 ms later bring back this app (App1) or the last package (App2), so the toggle runs
     * before the relaunch. EnablingSplitScreen shows the home screen and then posts
     * startFirstActivity. Every other mode needs no action here.
     */
    public static final Unit handleState(SplitScreenService splitScreenService, SplitScreenMode mode) {
        if (mode == SplitScreenMode.NoSplitScreenApp1 || mode == SplitScreenMode.NoSplitScreenApp2) {
            if (splitScreenService.toggling) {
                new Handler(splitScreenService.getMainLooper()).postDelayed((Runnable) () -> finishToggleSplitScreen(splitScreenService), 1L);
            }

            if (mode == SplitScreenMode.NoSplitScreenApp1) {
                new Handler(splitScreenService.getMainLooper()).postDelayed((Runnable) () -> startLauncherActivity(splitScreenService), 100L);
            }

            if (mode == SplitScreenMode.NoSplitScreenApp2) {
                new Handler(splitScreenService.getMainLooper()).postDelayed((Runnable) () -> startPackageApp(splitScreenService), 100L);
            }
        }

        if (mode == SplitScreenMode.EnablingSplitScreen) {
            splitScreenService.openHomeScreen();
            new Handler(splitScreenService.getMainLooper()).postDelayed((Runnable) () -> startFirstActivity(splitScreenService), 0L);
        }

        return Unit.INSTANCE;
    }

    /**
     * Unlike startLauncherActivity, this method catches failures. Any exception from starting the
     * activity, including one caused by a null launch intent, becomes a toast naming the last
     * package.
     */
    public static final void startPackageApp(SplitScreenService this_$receiver) {
        try {
            this_$receiver.getApplicationContext().startActivity(this_$receiver.getLaunchIntent());
        } catch (Exception e) {
            Toast.makeText(this_$receiver.getApplicationContext(), "No launcher for package: " + this_$receiver.getSplitScreenRepository().getLastPackage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * First step of the sequence. It clears both progress flags, then falls back to
     * NoSplitScreenApp1 when this app has no launch intent. Otherwise it sets
     * StartingFirstActivity and brings this app forward; the resulting window event triggers the
     * toggle in handleWindowEvent.
     */
    public static final void startFirstActivity(SplitScreenService this_$receiver) {
        this_$receiver.toggling = false;
        this_$receiver.bottomActivityStarted = false;

        if (this_$receiver.launcherIntent$delegate.getValue() == null) {
            Toast.makeText(this_$receiver.getApplicationContext(), "No launcher for package: " + this_$receiver.packageName$delegate, Toast.LENGTH_LONG).show();
            this_$receiver.getSplitScreenRepository().setMode(SplitScreenMode.NoSplitScreenApp1);
        } else {
            this_$receiver.getSplitScreenRepository().setMode(SplitScreenMode.StartingFirstActivity);
            this_$receiver.getApplicationContext().startActivity(this_$receiver.launcherIntent$delegate.getValue());
        }
    }

    public static final void startLauncherActivity(SplitScreenService this_$receiver) {
        this_$receiver.getApplicationContext().startActivity(this_$receiver.launcherIntent$delegate.getValue());
    }

    /**
     * Clears toggling before issuing the global toggle, so handleWindowEvent's completion check no
     * longer matches events that follow.
     */
    public static final void finishToggleSplitScreen(SplitScreenService splitScreenService) {
        splitScreenService.toggling = false;
        splitScreenService.performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
    }

    /**
     * Runs once per split after a divider has been seen. Without a launch intent for the last
     * package it settles on WithSplitScreen, so the sequence still ends. Otherwise it sets
     * StartingSecondActivity before launching, so the later event from that package completes the
     * split.
     */
    public static final void startSecondActivity(SplitScreenService this_$receiver) {
        if (this_$receiver.getLaunchIntent() == null) {
            Toast.makeText(this_$receiver.getApplicationContext(), "No launcher for package: " + this_$receiver.getSplitScreenRepository().getLastPackage(), Toast.LENGTH_LONG).show();
            this_$receiver.getSplitScreenRepository().setMode(SplitScreenMode.WithSplitScreen);
        } else {
            this_$receiver.getSplitScreenRepository().setMode(SplitScreenMode.StartingSecondActivity);
            this_$receiver.getApplicationContext().startActivity(this_$receiver.getLaunchIntent());
        }
    }

    /**
     * Adds the same flag that getLaunchIntent adds, and returns null when the package manager
     * finds no launch activity.
     */
    public static final Intent buildPackageLaunchIntent(SplitScreenService splitScreenService) {
        Intent intent = splitScreenService.getApplicationContext().getPackageManager().getLaunchIntentForPackage(splitScreenService.packageName$delegate.getValue());
        return intent != null ? intent.addFlags(268435456) : null;
    }

    public static final String getOwnPackageName(SplitScreenService this_$receiver) {
        return this_$receiver.getPackageName();
    }

    private static final void invokeSubscriber(Transformer4 transformer4, Object obj) {
        transformer4.invoke(obj);
    }

    public static final void toggleSplitScreen(SplitScreenService split) {
        split.performGlobalAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
    }

    /**
     * Clearing first drops any earlier subscription, so handleState never runs twice for one
     * emission.
     */
    private final void subscribeToState() {
        this.disposables.clear();
        SplitScreenService service = this;
        Transformer4 onMode = (Transformer4<SplitScreenMode, Unit>) mode -> handleState(service, mode);
        this.disposables.add(getSplitScreenRepository().observeMode()
                .doOnNext(o -> invokeSubscriber(onMode, o))
                .subscribe());

        this.subscribed = true;
    }

    /**
     * Only events of type 32 are recorded, and only when both the package and the class name are
     * present. The ComponentName is built from them, and only its package is stored as the
     * repository's current package.
     */
    public final void recordForegroundPackage(AccessibilityEvent accessibilityEvent) {
        if (accessibilityEvent.getEventType() != 32) {
            return;
        }

        CharSequence packageName = accessibilityEvent.getPackageName();
        if (packageName != null && accessibilityEvent.getClassName() != null) {
            ComponentName componentName = new ComponentName(packageName.toString(), String.valueOf(accessibilityEvent.getClassName()));
            SplitScreenRepository splitScreenRepository = getSplitScreenRepository();
            String packageName2 = componentName.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");
            splitScreenRepository.setCurrentPackage(packageName2);
        }
    }

    /**
     * Decides the next step from one event; str is the event's package and z tells whether a
     * divider window exists. After startFirstActivity, an event from this app with toggling false
     * and mode StartingFirstActivity sets toggling and posts the toggle. A later event with a
     * divider posts startSecondActivity once. An event from the last package while toggling is set
     * moves the mode to WithSplitScreen.
     */
    public final void handleWindowEvent(AccessibilityNodeInfo accessibilityNodeInfo, String str, boolean z) {
        if (getSplitScreenRepository().isEnabled()) {
            String viewIdResourceName = "?";
            CharSequence text = accessibilityNodeInfo != null ? accessibilityNodeInfo.getText() : null;
            if (text == null) {
                text = "?";
            }

            if (accessibilityNodeInfo != null && accessibilityNodeInfo.getViewIdResourceName() != null) {
                viewIdResourceName = accessibilityNodeInfo.getViewIdResourceName();
            }

            // These copies are used only for the log line below.
            boolean wasSplitScreenTriggered = toggling;
            boolean wasBottomActivityStarted = bottomActivityStarted;
            DebugLog3.logDebug(this, "onEvent: " + ((Object) text) + ", " + viewIdResourceName + ", pkg=" + str + ", isSplitScreen=" + z + ", wasSplitScreenTriggered=" + wasSplitScreenTriggered + ", wasBottomActivityStarted=" + wasBottomActivityStarted);

            Intent launchIntent = getLaunchIntent();
            // Completion check: while a toggle is pending, an event from the last package means
            // the second app is showing. setMode is skipped when WithSplitScreen is already the
            // mode, so it is not set again.
            if (Intrinsics.areEqual(str, launchIntent != null ? launchIntent.getPackage() : null) && toggling) {
                if (getSplitScreenRepository().getMode() != SplitScreenMode.WithSplitScreen) {
                    getSplitScreenRepository().setMode(SplitScreenMode.WithSplitScreen);
                    return;
                }

                return;
            }

            Intent value = launcherIntent$delegate.getValue();
            // The else branch runs only for an event from this app with no toggle pending and a
            // mode other than the two NoSplitScreen ones. Every other event falls through to the
            // divider check.
            if (!Intrinsics.areEqual(str, value != null ? value.getPackage() : null) || toggling || getSplitScreenRepository().getMode() == SplitScreenMode.NoSplitScreenApp1 || getSplitScreenRepository().getMode() == SplitScreenMode.NoSplitScreenApp2) {
                // Launching the second app needs a divider, no earlier launch in this split, and a
                // mode that is not one of the NoSplitScreen ones.
                if (!z || bottomActivityStarted || getSplitScreenRepository().getMode() == SplitScreenMode.NoSplitScreenApp1 || getSplitScreenRepository().getMode() == SplitScreenMode.NoSplitScreenApp2) {
                    return;
                }

                bottomActivityStarted = true;

                Handler handler = new Handler(getMainLooper());
                SplitScreenService service = SplitScreenService.this;
                Runnable runnable = () -> {
                    startSecondActivity(service);
                };

                handler.postDelayed(runnable, 100L);
            } else {
                // Set before posting, so further events from this app during the 100 ms delay do
                // not post a second toggle.
                toggling = true;
                DebugLog3.logDebug(this, "onEvent: GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN");
                new Handler(getMainLooper()).postDelayed(() -> {
                    toggleSplitScreen(SplitScreenService.this);
                }, 100L);
            }
        }
    }

    /**
     * Resolved on every call because the repository's last package can change; it returns null
     * when that package has no launch activity.
     */
    public final Intent getLaunchIntent() {
        Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getSplitScreenRepository().getLastPackage());
        return intent != null ? intent.addFlags(268435456) : null;
    }

    public final SplitScreenRepository getSplitScreenRepository() {
        SplitScreenRepository splitScreenRepository = this.splitScreenRepository;
        if (splitScreenRepository != null) {
            return splitScreenRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("splitScreenRepository");
        return null;
    }

    public final void openHomeScreen() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        DebugLog3.logDebug(this, "onAccessibilityEvent: " + event);

        // Events are ignored until LibCore reports that it is initialized, the same condition
        // onStartCommand checks.
        if (!LibCore.getInstance().isInitialized()) {
            return;
        }

        recordForegroundPackage(event);

        AccessibilityNodeInfo source = event.getSource();
        CharSequence packageName = event.getPackageName();
        String packageName2;
        if (packageName != null) {
            packageName2 = packageName.toString();
            if (packageName2 == null) {
                packageName2 = "";
            }
        } else {
            packageName2 = "";
        }

        List<AccessibilityWindowInfo> windows = getWindows();
        Intrinsics.checkNotNullExpressionValue(windows, "getWindows(...)");

        Iterator<AccessibilityWindowInfo> iterator = windows.iterator();

        // Split screen is active when a divider window is present
        AccessibilityWindowInfo divider = null;
        while (iterator.hasNext()) {
            AccessibilityWindowInfo it = iterator.next();
            DebugLog3.logDebug(this, "onAccessibilityEvent: it.title=" + it.getTitle() + ", it.type=" + it.getType());
            // The loop stops at the first divider, since only its presence is passed on.
            if (it.getType() == AccessibilityWindowInfo.TYPE_SPLIT_SCREEN_DIVIDER) {
                divider = it;
                break;
            }
        }

        handleWindowEvent(source, packageName2, divider != null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the subscription and resetting subscribed lets a later onStartCommand
        // subscribe afresh.
        this.disposables.clear();
        this.subscribed = false;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent must not be null; a null intent throws here.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onStartCommand(intent, flags, startId);

        DebugLog3.logDebug(this, "splitScreenStatePreference: onStartCommand");

        // Nothing happens unless the feature is enabled and LibCore is initialized. Only a mode of
        // None is moved to EnablingSplitScreen, so a start during a running sequence does not
        // restart it.
        if (getSplitScreenRepository().isEnabled() && LibCore.getInstance().isInitialized()) {
            if (!this.subscribed) {
                subscribeToState();
            }

            if (getSplitScreenRepository().getMode() == SplitScreenMode.None) {
                getSplitScreenRepository().setMode(SplitScreenMode.EnablingSplitScreen);
            }
        }

        // Not sticky: the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY;
    }
}
