/*
 * Tracks whether the app is in the foreground and, when an activity resumes while a car-app
 * session is live, decides whether to ask the car service for an attention dialog or to resend its
 * configuration. The constructor registers the nested ActivityCallbacks on the Application, so the
 * context must be an Application. The ON_START and ON_STOP handlers flip the shared inForeground
 * flag, which onActivityResumed reads through isInForeground. The callbacks keep attentionShown
 * across resumes: an ignored activity or a matching screen name sets it, it then suppresses the
 * dialog request on later non-map resumes, and a foreground map resume clears it.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.Reference;
import java.util.List;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.info.UrlLauncherActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.SecurityResolutionHiddenDialog;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoMapaLifecycleObserver implements LifecycleObserver {
    public static final Companion companion = new Companion(null);
    public static final Logger logger = null;
    public final String tag;
    public final ActivityCallbacks activityCallbacks;
    /**
     * Starts true, so resumes that arrive before any ON_START are handled as foreground.
     */
    public boolean inForeground = true;

    public AutoMapaLifecycleObserver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The callbacks are registered on the Application, so any other Context, such as an
        // Activity, throws IllegalArgumentException before tag is assigned.
        if (context instanceof Application) {
            activityCallbacks = new ActivityCallbacks();
            ((Application) context).registerActivityLifecycleCallbacks(activityCallbacks);
        } else {
            throw new IllegalArgumentException("Expected to be Application Context");
        }
        tag = PrefKeys.classTag(AutoMapaLifecycleObserver.class);
    }

    /**
     * Static accessor that the inner callbacks call as
     * isInForeground(AutoMapaLifecycleObserver.this) to read the outer flag.
     */
    public static final boolean isInForeground(AutoMapaLifecycleObserver observer) {
        return observer.inForeground;
    }

    public static final Logger getLogger() {
        return logger;
    }

    /**
     * Runs only once this observer has been added to a Lifecycle; the class never adds itself, so
     * until a caller does, inForeground keeps its initial value.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onAppBeingForeground() {
        inForeground = true;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void onAppBeingBackground() {
        inForeground = false;
    }

    public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Matched with List.contains on the runtime class, so only these exact classes count and
         * their subclasses do not.
         */
        public final List<Class<? extends Activity>> ignoredActivities = ListUtilsKt.listOf(new Class[]{
                SplashScreenActivity.class, UrlLauncherActivity.class, SecurityResolutionHiddenDialog.class});

        public String lastScreenName = "";
        public boolean attentionShown;

        /**
         * Entries searched for, case-sensitively, in the secondary text of a resumed
         * BaseAppCompatActivity; any hit sets attentionShown.
         */
        public final List<String> visibleLayers = CollectionsKt.listOf("ScreenvisibleLayers");

        public final List<String> excludedScreens = CollectionsKt.listOf("");

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        /**
         * Returns early unless the car app is active, a service reference exists and still points
         * to a live service, and screen metrics are available; only then does it branch on whether
         * the resumed activity is the map.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
            if (!bridge.isCarAppActive()) {
                return;
            }

            Reference serviceRef = bridge.getServiceReference();
            if (serviceRef == null) {
                return;
            }

            // The service is held through a Reference, and get() returns null once it has been
            // cleared, which ends the call.
            AutoMapaCarAppService service = (AutoMapaCarAppService) serviceRef.get();
            if (service == null || bridge.getScreenMetrics() == null) {
                return;
            }

            boolean isMapActivity = activity instanceof MapActivity;

            // A non-map activity in the foreground decides whether to request the dialog; when the
            // app is in the background neither branch runs.
            if (!isMapActivity && isInForeground(AutoMapaLifecycleObserver.this)) {
                if (ignoredActivities.contains(activity.getClass())) {
                    attentionShown = true;
                }

                // Activities not derived from BaseAppCompatActivity keep an empty name, so they
                // cannot match a visible layer and are logged with an empty name.
                String screenName = "";
                if (activity instanceof BaseAppCompatActivity) {
                    screenName = ((BaseAppCompatActivity) activity).getSecondaryText();
                    Intrinsics.checkNotNullExpressionValue(screenName, "getSecondaryText(...)");

                    // The scan stops at the first entry found in the screen name.
                    for (String s : visibleLayers) {
                        if (StringsKt.contains(screenName, s, false)) {
                            attentionShown = true;
                            break;
                        }
                    }
                }

                // The flag is not set after requesting the dialog, so each later non-map
                // foreground resume repeats this path.
                if (!attentionShown) {
                    Logger logger = getLogger();
                    if (logger != null) {
                        logger.info("showAttentionRequiredDialog: " + screenName);
                    }

                    // A ready session skips the dialog; only a session that is not ready gets it.
                    if (!service.isSessionReady()) {
                        service.showDefaultAttentionDialog();
                    }
                }
            } else if (isMapActivity && isInForeground(AutoMapaLifecycleObserver.this)) {
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

                // A second foreground check on the application context gates the reset; if it
                // reports background, attentionShown stays set and no configuration tag is sent.
                if (ForegroundChecker.isInForeground(applicationContext)) {
                    attentionShown = false;
                    service.sendConfigurationTag();
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bundle, "outState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
