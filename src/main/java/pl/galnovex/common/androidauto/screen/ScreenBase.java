/*
 * Base for the car screens: subclasses supply buildTemplate and getScreenName, and onGetTemplate
 * wraps each build with timing checks. A lifecycle observer registers each screen with
 * ScreenStackManager on create and removes it on destroy. Both times it broadcasts the screen's
 * tag, which is the marker or else the simple class name. invalidateTracked and onGetTemplate
 * record timestamps and, when a refresh follows the other too closely, post extra invalidates on
 * the main handler so the host asks again shortly after. The map helpers add pan handling and a
 * map action strip to navigation templates on car API level 2 and up.
 */
package pl.galnovex.common.androidauto.screen;

import android.os.Handler;

import androidx.car.app.CarContext;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.PlaceListNavigationTemplate;
import androidx.lifecycle.DefaultLifecycleObserver;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

import unnamed.ScreenStackManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Transformer4;
import unnamed.EventBroadcaster;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger4;
import androidx.car.app.model.Template;
import androidx.car.app.Screen;

public abstract class ScreenBase extends Screen {

    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;
    /**
     * Set only by invalidateTracked; onGetTemplate compares the current time against it.
     */
    public long lastInvalidateTimestamp;
    /**
     * Set at the start of every onGetTemplate; invalidateTracked compares the current time against
     * it.
     */
    public long lastGetTemplateTimestamp;
    /**
     * The delayed re-invalidates from onGetTemplate and invalidateTracked are posted to this
     * handler.
     */
    public final Handler mainHandler = GpsStateAwareApplication.mainloopHandler;
    public final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            DefaultLifecycleObserver.super.onCreate(owner);
            // The marker falls back to the simple class name, here and in each of the other
            // handlers.
            String screenTag = ScreenBase.this.getMarker();
            if (screenTag == null) {
                screenTag = ScreenBase.this.getClass().getSimpleName();
            }
            Logger4 logger2 = ScreenBase.Companion.getLogger();
            if (logger2 != null) {
                logger2.info("Screenbase: onCreate - " + screenTag);
            }
            ScreenStackManager.INSTANCE.onScreenCreated(ScreenBase.this);
            // Broadcasts the tag as key and getScreenName as value.
            EventBroadcaster.broadcastKeyValue(screenTag, ScreenBase.this.getScreenName());
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            DefaultLifecycleObserver.super.onDestroy(owner);
            String screenTag = ScreenBase.this.getMarker();
            if (screenTag == null) {
                screenTag = ScreenBase.this.getClass().getSimpleName();
            }
            Logger4 logger2 = ScreenBase.Companion.getLogger();
            if (logger2 != null) {
                logger2.info("Screenbase: onDestroy - " + screenTag);
            }
            // Unregisters from the stack manager, then passes the tag to broadcastNetwork.
            ScreenStackManager.INSTANCE.onScreenDestroyed(ScreenBase.this);
            EventBroadcaster.broadcastNetwork(screenTag);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            String screenTag = ScreenBase.this.getMarker();
            if (screenTag == null) {
                screenTag = ScreenBase.this.getClass().getSimpleName();
            }
            Logger4 logger2 = ScreenBase.Companion.getLogger();
            if (logger2 != null) {
                logger2.info("Screenbase: onPause - " + screenTag);
            }
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            String screenTag = ScreenBase.this.getMarker();
            if (screenTag == null) {
                screenTag = ScreenBase.this.getClass().getSimpleName();
            }
            Logger4 logger2 = ScreenBase.Companion.getLogger();
            if (logger2 != null) {
                logger2.info("Screenbase: onResume - " + screenTag);
            }
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onStart(LifecycleOwner lg) {
            DefaultLifecycleObserver.super.onStart(lg);
        }

        @Override
        public void onStop(LifecycleOwner lg) {
            DefaultLifecycleObserver.super.onStop(lg);
        }
    };

    public void addMapActionStripFunctionality(NavigationTemplate.Builder builder, boolean z) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("ScreenBase.addMapActionStripFunctionality called, carAppApiLevel=" + getCarContext().getCarAppApiLevel());
        }
        // The pan listener and map action strip are set only on car API level 2 or higher; below
        // that the builder is left unchanged.
        if (getCarContext().getCarAppApiLevel() >= 2) {
            CarContext carContext = getCarContext();
            Intrinsics.checkNotNullExpressionValue(carContext, "getCarContext(...)");
            Transformer4 buildServiceStateCallback = CarActionsKt.buildServiceStateCallback(carContext, this);
            // Each pan-mode change is forwarded to the callback built for this screen.
            builder.setPanModeListener(isInPanMode -> ScreenBase.onPanModeChanged(buildServiceStateCallback, isInPanMode));
            CarContext carContext2 = getCarContext();
            Intrinsics.checkNotNullExpressionValue(carContext2, "getCarContext(...)");
            // Mask 8 defaults only the fourth argument, so z and the current route-tracking state
            // are passed through.
            builder.setMapActionStrip(CarActionsKt.buildMapActionStrip$default(carContext2, z, AutoMapaCarAppService.Companion.isRouteTracking(), false, 8, null));
        }
    }

    /**
     * The same pan listener and map action strip for the place-list navigation template.
     */
    public void addMapActionStripFunctionality(PlaceListNavigationTemplate.Builder builder, boolean z) {
        if (getCarContext().getCarAppApiLevel() >= 2) {
            Transformer4 buildServiceStateCallback = CarActionsKt.buildServiceStateCallback(getCarContext(), this);
            builder.setPanModeListener(isInPanMode -> ScreenBase.onPanModeChanged(buildServiceStateCallback, isInPanMode));
            builder.setMapActionStrip(CarActionsKt.buildMapActionStrip$default(getCarContext(), z, AutoMapaCarAppService.Companion.isRouteTracking(), false, 8, null));
        }
    }

    public static final void onPanModeChanged(Transformer4 callback, boolean isInPanMode) {
        callback.invoke(isInPanMode);
    }

    /**
     * Kotlin default-argument bridge. A non-null last argument means a super call and throws. Bit
     * 2 in the mask replaces z with false, so i = 2 ignores the z passed in.
     */
    public static void addMapActionStripFunctionality$default(ScreenBase screenBase, NavigationTemplate.Builder builder, boolean z, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addMapActionStripFunctionality");
        }
        if ((i & 2) != 0) {
            z = false;
        }
        screenBase.addMapActionStripFunctionality(builder, z);
    }

    public ScreenBase(CarContext carContext) {
        super(carContext);
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        // Subclass constructors run after this one, so a marker set in a subclass constructor is
        // not visible yet and the class name is logged instead.
        String screenTag = getMarker();
        screenTag = screenTag == null ? getClass().getSimpleName() : screenTag;
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("Screenbase: init - " + screenTag);
        }
        // Added here, so this observer comes before any observer a subclass adds in its own
        // constructor.
        getLifecycle().addObserver(this.lifecycleObserver);
    }

    public final ScreenStackManager getScreenStackManager() {
        return ScreenStackManager.INSTANCE;
    }

    public final Handler getMainHandler() {
        return this.mainHandler;
    }

    /**
     * Removal is left to ScreenStackManager.
     */
    public final void detachScreen() {
        ScreenStackManager.INSTANCE.remove(this);
    }

    @Override
    public final Template onGetTemplate() {
        this.lastGetTemplateTimestamp = System.currentTimeMillis();
        Template buildTemplate = buildTemplate();
        if (!(buildTemplate instanceof NavigationTemplate)) {
            Logger4 logger4 = logger;
            if (logger4 != null) {
                logger4.info("er36728: Screenbase: onGetTemplate - " + buildTemplate.getClass().getSimpleName() + " - " + buildTemplate);
            }
        }
        // If invalidateTracked ran less than 1000 ms ago, a plain invalidate is posted 500 ms
        // later. For example, invalidateTracked runs at 0 and the host asks at 50, so an
        // invalidate is posted for 550. The host asks again at 600, so another is posted for 1100.
        // When the host asks at 1150, that is not under 1000, and the chain stops.
        if (System.currentTimeMillis() - this.lastInvalidateTimestamp < 1000) {
            this.mainHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ScreenBase.onGetTemplate$lambda$0(ScreenBase.this);
                }
            }, 500L);
        }
        return buildTemplate;
    }

    public static final void onGetTemplate$lambda$0(ScreenBase screenBase) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("er36728: Screenbase: onGetTemplate - invalidate due to last invalidate was less than 1s ago (" + (System.currentTimeMillis() - screenBase.lastInvalidateTimestamp) + ")");
        }
        screenBase.invalidate();
    }

    public final void invalidateTracked() {
        // Measured before invalidating: the time since the host last asked for a template.
        long currentTimeMillis = System.currentTimeMillis() - this.lastGetTemplateTimestamp;
        String screenTag = getMarker();
        if (screenTag == null) {
            screenTag = getClass().getSimpleName();
        }
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("Screenbase: invalidate - " + screenTag + ", lastInvalidateInternalTimestamp = " + this.lastInvalidateTimestamp + ", timeSinceLastOnGetTemplate = " + currentTimeMillis);
        }
        this.lastInvalidateTimestamp = System.currentTimeMillis();
        super.invalidate();
        // If the host asked less than 2000 ms ago, a plain invalidate follows 1000 ms later. That
        // invalidate leaves lastInvalidateTimestamp untouched, so the follow-up onGetTemplate
        // check only sees the original call.
        if (currentTimeMillis < 2000) {
            this.mainHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ScreenBase.invalidate$lambda$1(currentTimeMillis, ScreenBase.this);
                }
            }, 1000L);
        }
    }

    public static final void invalidate$lambda$1(long j, ScreenBase screenBase) {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("er36728: Screenbase: invalidate - invalidate due to last onGetTemplate was less than 1s ago (" + j + ")");
        }
        screenBase.invalidate();
    }

    /**
     * Called on every onGetTemplate; it must return the template to show.
     */
    public abstract Template buildTemplate();

    public abstract String getScreenName();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final Logger4 getLogger() {
            return ScreenBase.logger;
        }
    }
}
