/*
 * Shows and updates a floating split-screen button. On each start command the service first checks
 * that the split-screen accessibility service is enabled and that overlays are allowed. On the
 * first start that passes, it subscribes to the repository's mode and enabled streams, creates and
 * starts a ButtonController, and marks the service as running. ACTION_UPDATE intents then push a
 * drawable id, a visibility flag and a distance text into the controller. When the enabled stream
 * reports false, the mode is reset and the service stops itself; onDestroy destroys the controller
 * and clears the subscriptions.
 */
package pl.galnovex.core.splitscreen;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import pl.galnovex.core.splitscreen.SplitScreenRepository.SplitScreenMode;
import unnamed.AccessibilityUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer4;
import kotlin.Unit;

public final class FloatingButtonService extends Hilt_FloatingButtonService {
    /**
     * Holds helpers that need no instance: the extra and action keys, and canRun, which
     * onStartCommand calls.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Extras read from ACTION_UPDATE intents: the drawable id (0 if absent), visibility (false if
     * absent) and distance text (empty if absent).
     */
    public static final String EXTRA_DRAWABLE_ID = "FloatingButtonService.INTENT_PARAM_MENEUVER_DRAWABLE_ID";
    public static final String ACTION_UPDATE = "FloatingButtonService.INTENT_ACTION_MENEUVER_UPDATE";
    public static final String EXTRA_VISIBLE = "FloatingButtonService.INTENT_PARAM_MENEUVER_VISIBLE";
    public static final String EXTRA_DISTANCE = "FloatingButtonService.INTENT_PARAM_MENEUVER_DISTANCE";

    /**
     * Set by injection in Hilt_FloatingButtonService.onCreate. It is read through
     * getSplitScreenRepository, which throws while the field is unset.
     */
    public SplitScreenRepository splitScreenRepository;

    /**
     * Assigned only in subscribe(). Both onDestroy and ACTION_UPDATE handling therefore require
     * that an earlier start command passed canRun.
     */
    public ButtonController buttonController;
    /**
     * Holds both repository subscriptions; it is cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Makes subscribe() run once per instance, even though onStartCommand runs on every start.
     */
    public boolean initialized;

    /**
     * The order matters: both streams are observed before the controller is created, and
     * setServiceRunning(true) comes last, after the controller has started.
     */
    private final void subscribe() {
        if (initialized) {
            return;
        }

        initialized = true;

        Transformer4 onMode = (Transformer4<SplitScreenMode, Unit>) mode -> onStateReceived(mode);
        disposables.add(getSplitScreenRepository().observeMode()
                .doOnNext(o -> invokeOnEvent(onMode, o))
                .subscribe());

        // When the enabled stream emits false, handleSplitAvailability resets the mode and stops
        // this service.
        Transformer4 onAvailability = (Transformer4<Boolean, Unit>) isAvailable -> handleSplitAvailability(this, isAvailable);
        disposables.add(getSplitScreenRepository().observeEnabled()
                .doOnNext(o -> invokeOnValue(onAvailability, o))
                .subscribe());

        buttonController = new ButtonController(this, getSplitScreenRepository(), this);
        buttonController.start();

        getSplitScreenRepository().setServiceRunning(true);
    }

    /**
     * A false value sets NoSplitScreenApp1 and then calls stopSelf, which leads to onDestroy
     * tearing down the controller and subscriptions. A true value leaves everything running.
     */
    public static final Unit handleSplitAvailability(FloatingButtonService this_$receiver, Boolean isAvailable) {
        if (!isAvailable) {
            this_$receiver.getSplitScreenRepository().setMode(SplitScreenMode.NoSplitScreenApp1);
            this_$receiver.stopSelf();
        }

        return Unit.INSTANCE;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return super.onBind(intent);
    }

    @Override // androidx.lifecycle.LifecycleService, android.app.Service
    public void onCreate() {
        super.onCreate();
    }

    @Override // androidx.lifecycle.LifecycleService, android.app.Service
    public void onDestroy() {
        super.onDestroy();
        // Kotlin's uninitialized-property check throws when subscribe() never ran, so the
        // assignment to null after it is never reached.
        ButtonController buttonController = this.buttonController;
        if (buttonController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonController");
            buttonController = null;
        }
        buttonController.destroy();
        // Clearing disposes both subscriptions, so no mode or availability event reaches a
        // destroyed service.
        this.disposables.clear();
    }

    public static final Unit onStateReceived(SplitScreenMode mode) {
        return Unit.INSTANCE;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);

        Companion companion = Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Work continues only when the split-screen accessibility service is enabled and the app
        // may draw overlays. Otherwise the start is ignored and nothing is subscribed.
        if (!companion.canRun(applicationContext)) {
            return Service.START_NOT_STICKY;
        }

        subscribe();

        // A null intent or any other action skips the update. The controller still exists, because
        // subscribe() ran just above.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, ACTION_UPDATE)) {
            int drawableId = intent.getIntExtra(EXTRA_DRAWABLE_ID, 0);
            boolean visible = intent.getBooleanExtra(EXTRA_VISIBLE, false);
            String distance = intent.getStringExtra(EXTRA_DISTANCE);
            if (distance == null) {
                distance = "";
            }

            ButtonController buttonController1 = this.buttonController;
            if (buttonController1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonController");
                buttonController1 = null;
            }

            // The three values go to the controller in this order: drawable, then visibility, then
            // distance.
            buttonController1.setDrawableId(drawableId);

            ButtonController buttonController2 = this.buttonController;
            if (buttonController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonController");
                buttonController2 = null;
            }

            buttonController2.setVisible(visible);

            ButtonController buttonController3 = this.buttonController;
            if (buttonController3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonController");
                buttonController3 = null;
            }

            buttonController3.setDistance(distance);
        }

        return Service.START_NOT_STICKY;
    }

    public final SplitScreenRepository getSplitScreenRepository() {
        SplitScreenRepository splitScreenRepository = this.splitScreenRepository;
        if (splitScreenRepository != null) {
            return splitScreenRepository;
        }

        Intrinsics.throwUninitializedPropertyAccessException("splitScreenRepository");
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public String getDrawableIdKey() {
            return FloatingButtonService.getDrawableIdKey();
        }

        public String getVisibleKey() {
            return FloatingButtonService.getVisibleKey();
        }

        public String getDistanceKey() {
            return FloatingButtonService.getDistanceKey();
        }

        public String getActionUpdateKey() {
            return FloatingButtonService.getActionUpdateKey();
        }

        /**
         * Both conditions are checked on every start, so revoking either one makes later start
         * commands return early.
         */
        public boolean canRun(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return AccessibilityUtils.isServiceEnabled(context, SplitScreenService.class) && Settings.canDrawOverlays(context);
        }
    }

    /**
     * Adapters that let the Rx callbacks pass the emitted value to a Transformer4. invokeOnValue
     * and invokeOnEvent behave the same way.
     */
    public static final void invokeOnValue(Transformer4 transformer4, Object obj) {
        transformer4.invoke(obj);
    }

    public static final void invokeOnEvent(Transformer4 transformer4, Object obj) {
        transformer4.invoke(obj);
    }

    /**
     * Static accessors behind the Companion getters; each one returns its constant unchanged.
     */
    public static final String getDrawableIdKey() {
        return EXTRA_DRAWABLE_ID;
    }

    public static final String getVisibleKey() {
        return EXTRA_VISIBLE;
    }

    public static final String getDistanceKey() {
        return EXTRA_DISTANCE;
    }

    public static final String getActionUpdateKey() {
        return ACTION_UPDATE;
    }
}
