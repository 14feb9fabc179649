/*
 * Keeps one cached-engine FlutterFragment inside a host FragmentActivity and forwards the
 * activity's callbacks to it. The constructor applies the current theme and registers the activity
 * with the plugin holder. setup must then run from the host's onCreate to set the window
 * background, inflate the layout, attach or reuse the fragment and apply portrait handling. The
 * display mode comes only from the host intent's boolean extras dialog_mode,
 * semi_transparent_background and only_portrait, each defaulting to false when the intent or its
 * extras are absent. onDestroy unregisters the activity and clears the fragment reference, after
 * which the forwarding methods throw.
 */
package pl.galnovex.common.flutter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.TransparencyMode;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.core.theme.Theme;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.ActivityHolder;
import unnamed.AmMethodChannels;
import unnamed.BaseActivityObject;
import unnamed.FlutterBridgePlugin;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FlutterEngineController;
import unnamed.Logger4;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThemeResolver;

/**
 * FlutterActivityDelegate helps with initializing flutter engine, forwarding activity callbacks and keeping one
 * flutter fragment per activity.
 * If you want to show flutter screen as dialog you should start it with intent
 * created by [createDialogIntent]
 */
public final class FlutterActivityDelegate {
    /**
     * Holds the host activity and its collaborators. The delegate reads the activity, engine
     * group, plugin holder and theme manager from it.
     */
    public final FlutterActivityDelegate.Config config;
    /**
     * Null until attachFlutterFragment runs and again after onDestroy. Each forwarding method
     * asserts it is non-null, so it throws outside that window.
     */
    public FlutterFragment flutterFragment;
    public static final FlutterActivityDelegate.Companion Companion = new FlutterActivityDelegate.Companion(null);
    public static final Logger4 logger = null;

    public FlutterActivityDelegate(FlutterActivityDelegate.Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        // This runs in the constructor so the theme is set before setup calls setContentView,
        // since Android applies setTheme only to views inflated afterwards. It needs the host
        // intent to be present already, because applyTheme checks isTransparent.
        this.applyTheme(config.getThemeRepository().getTheme());
        // Points the plugin holder at this activity; onDestroy reverses this with clearActivity.
        config.getPluginRegistry().replaceActivity(config.getActivity());
    }

    public final void onUserLeaveHint() {
        FlutterFragment fragment = this.flutterFragment;
        Intrinsics.checkNotNull(fragment);
        fragment.onUserLeaveHint();
    }

    public final void onDestroy() {
        // Portrait-only screens lock the orientation as they are destroyed.
        if (this.isOnlyPortrait()) {
            this.finishAndRemoveTask();
        }

        this.config.getPluginRegistry().clearActivity(this.config.getActivity());
        this.flutterFragment = (FlutterFragment)null;
    }

    public final boolean isOnlyPortrait() {
        Intent intent = this.config.getActivity().getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                return extras.getBoolean("only_portrait", false);
            }
        }

        return false;
    }

    public final void attachFlutterFragment() {
        // The engine group is initialized first so that the engine cached as am_flutter_engine
        // exists when the fragment attaches to it.
        this.config.getEngineGroup().initialize();
        FragmentManager fragmentManager = this.config.getActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // After a configuration change or a process restore, the fragment manager already holds
        // the fragment under this tag. It is then reused rather than stacking a second fragment in
        // the container.
        this.flutterFragment = (FlutterFragment)fragmentManager.findFragmentByTag("am_flutter_fragment");
        if (this.flutterFragment == null) {
            FlutterFragment.CachedEngineFragmentBuilder builder = new FlutterFragment.CachedEngineFragmentBuilder(FlutterBridgePlugin.class, "am_flutter_engine");
            // Dialog and semi-transparent modes need a transparent Flutter surface so the window
            // background shows through.
            if (this.isTransparent()) {
                builder.transparencyMode(TransparencyMode.transparent);
            }

            // The cached engine outlives this fragment and activity, so its Dart state stays
            // available to the next screen that attaches to it.
            builder.destroyEngineWithFragment(false);
            this.flutterFragment = builder.build();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            FlutterFragment fragment = this.flutterFragment;
            Intrinsics.checkNotNull(fragment);
            // R.id.fragment_container comes from R.layout.flutter_activity, so setContentView must
            // have run before this.
            transaction.add(R.id.fragment_container, fragment, "am_flutter_fragment").commit();
        }

    }

    public final void onPostResume() {
        FlutterFragment fragment = this.flutterFragment;
        Intrinsics.checkNotNull(fragment);
        fragment.onPostResume();
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        FlutterFragment fragment = this.flutterFragment;
        Intrinsics.checkNotNull(fragment);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final boolean isTransparent() {
        // True for intents from either factory method, since dialog intents set dialog_mode and
        // route intents set semi_transparent_background.
        return this.isDialogMode() || this.isSemiTransparent();
    }

    public final void finishAndRemoveTask() {
        // Only locks the current orientation through DisplayUtils; nothing here finishes the
        // activity or touches its task.
        DisplayUtils.lockOrientation(this.config.getActivity());
    }

    public final void applyTheme(Theme theme) {
        // Transparent modes keep the activity's existing theme, and a null theme also leaves it
        // unchanged. ThemeResolver maps the theme id to a style resource.
        if (theme != null && !this.isTransparent()) {
            int themeResId = ThemeResolver.INSTANCE.resolveThemeResId(theme.id());
            this.config.getActivity().setTheme(themeResId);
        }

    }

    public final void setPortraitOrientation() {
        try {
            // An IllegalStateException from the platform is caught, so setup continues with the
            // current orientation.
            this.config.getActivity().setRequestedOrientation(7);
        } catch (IllegalStateException e) {
            Logger4 orientationLogger = FlutterActivityDelegate.logger;
            if (orientationLogger != null) {
                orientationLogger.info("exception at change orientation");
            }
        }

    }

    public final boolean isDialogMode() {
        Intent intent = this.config.getActivity().getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                return extras.getBoolean("dialog_mode", false);
            }
        }

        return false;
    }

    /**
     * Builds the screen label from the intent. The route is appended directly to "Flutter Screen"
     * with no separator, and dialog mode adds "_" plus the dialog name; each missing value becomes
     * "unknown". A dialog intent with initial_dialog "settings" gives "Flutter
     * Screen/dialogholder_settings", and a route intent for "/map" gives "Flutter Screen/map".
     */
    public final String getScreenName() {
        String initialDialog = null;
        Intent intent = this.config.getActivity().getIntent();
        String initialRoute;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                initialRoute = extras.getString("initial_route");
                if (initialRoute == null) {
                    initialRoute = "unknown";
                }
            } else {
                initialRoute = "unknown";
            }
        } else {
            initialRoute = "unknown";
        }

        String screenName = "Flutter Screen" + initialRoute;
        if (this.isDialogMode()) {
            intent = this.config.getActivity().getIntent();
            if (intent != null) {
                BaseBundle dialogExtras = intent.getExtras();
                if (dialogExtras != null) {
                    initialDialog = dialogExtras.getString("initial_dialog");
                }
            }

            if (initialDialog != null) {
                initialRoute = initialDialog;
            } else {
                initialRoute = "unknown";
            }

            screenName = screenName + "_" + initialRoute;
        }

        return screenName;
    }

    public final boolean isSemiTransparent() {
        Intent intent = this.config.getActivity().getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                return extras.getBoolean("semi_transparent_background", false);
            }
        }

        return false;
    }

    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        FlutterFragment fragment = this.flutterFragment;
        Intrinsics.checkNotNull(fragment);
        fragment.onNewIntent(intent);
    }

    public final void onBackPressed() {
        FlutterFragment fragment = this.flutterFragment;
        Intrinsics.checkNotNull(fragment);
        fragment.onBackPressed();
    }

    public final void applyFinishTransition() {
        if (this.isTransparent()) {
            // Fades out on finish, matching the fade that setup applies when the screen opens.
            this.config.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

    }

    /**
     * Must be called from the host's onCreate after super.onCreate; context only supplies the
     * semi-transparent colour. The order matters: window background, then content view, then
     * fragment attach, then opening transition and portrait handling. activityObject may be null,
     * in which case portrait-only screens still get the orientation request.
     */
    public final void setup(Context context, BaseActivityObject<?> activityObject) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Dialog mode takes precedence when both extras are set.
        if (this.isDialogMode()) {
            this.config.getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else if (this.isSemiTransparent()) {
            this.config.getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.ui_black60a)));
        }

        this.config.getActivity().setContentView(R.layout.flutter_activity);
        this.attachFlutterFragment();
        if (this.isTransparent()) {
            // Replaces the default opening animation with a fade for transparent screens.
            this.config.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        if (this.isOnlyPortrait()) {
            // Portrait-only screens turn off location checking before the orientation request.
            if (activityObject != null) {
                activityObject.disableLocationCheck();
            }

            this.setPortraitOrientation();
        }

    }

    // Default-argument bridge: mask bit 2 resets activityObject to null
    public static void setupWithDefaults(FlutterActivityDelegate delegate, Context context, BaseActivityObject activityObject, int mask, Object marker) {
        if ((mask & 2) != 0) {
            activityObject = null;
        }

        delegate.setup(context, activityObject);
    }

    public final void onTrimMemory(int level) {
        FlutterFragment fragment = this.flutterFragment;
        Intrinsics.checkNotNull(fragment);
        fragment.onTrimMemory(level);
    }

    /**
     * Immutable holder of the host activity and its collaborators. onlyPortrait is stored and
     * compared here, but the delegate reads the portrait flag from the intent.
     */
    public static final class Config {
        public final FragmentActivity activity;
        public final AmMethodChannels amMethodChannels;
        public final ActivityHolder pluginRegistry;
        public final FlutterEngineController engineGroup;
        public final ThemeManager themeRepository;
        public final boolean onlyPortrait;

        public final FragmentActivity getActivity() {
            return this.activity;
        }

        public final FlutterEngineController getEngineGroup() {
            return this.engineGroup;
        }

        public final ActivityHolder getPluginRegistry() {
            return this.pluginRegistry;
        }

        public final ThemeManager getThemeRepository() {
            return this.themeRepository;
        }

        public Config(FragmentActivity activity, AmMethodChannels amMethodChannels, ActivityHolder flutterPluginRegistryIssueWorkaround, FlutterEngineController amFlutterEngineGroup, ThemeManager themeRepository, boolean onlyPortrait) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(amMethodChannels, "amMethodChannels");
            Intrinsics.checkNotNullParameter(flutterPluginRegistryIssueWorkaround, "flutterPluginRegistryIssueWorkaround");
            Intrinsics.checkNotNullParameter(amFlutterEngineGroup, "amFlutterEngineGroup");
            Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
            this.activity = activity;
            this.amMethodChannels = amMethodChannels;
            this.pluginRegistry = flutterPluginRegistryIssueWorkaround;
            this.engineGroup = amFlutterEngineGroup;
            this.themeRepository = themeRepository;
            this.onlyPortrait = onlyPortrait;
        }

        // Default-argument bridge: mask bit 32 resets onlyPortrait to false
        public Config(FragmentActivity activity, AmMethodChannels amMethodChannels, ActivityHolder pluginRegistry, FlutterEngineController engineGroup, ThemeManager themeRepository, boolean onlyPortrait, int mask, DefaultConstructorMarker marker) {
            // Other mask bits are ignored here because the five object arguments have no defaults.
            this(activity, amMethodChannels, pluginRegistry, engineGroup, themeRepository, (mask & 32) != 0 ? false : onlyPortrait);
        }

        @Override
        public boolean equals(Object other) {
            // Equal only when all six fields match, with object fields compared by
            // Intrinsics.areEqual and onlyPortrait compared by value.
            if (this == other) {
                return true;
            } else if (!(other instanceof FlutterActivityDelegate.Config)) {
                return false;
            } else {
                FlutterActivityDelegate.Config that = (FlutterActivityDelegate.Config)other;
                if (!Intrinsics.areEqual(this.activity, that.activity)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.amMethodChannels, that.amMethodChannels)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pluginRegistry, that.pluginRegistry)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.engineGroup, that.engineGroup)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.themeRepository, that.themeRepository)) {
                    return false;
                } else {
                    return this.onlyPortrait == that.onlyPortrait;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the five object hashes and the boolean with the multiplier 31, over the
            // same fields that equals compares. Every object field is non-null after the
            // constructor checks, so no null guard is needed.
            int result = this.activity.hashCode();
            result = (result * 31 + this.amMethodChannels.hashCode()) * 31 + this.pluginRegistry.hashCode();
            result = (result * 31 + this.engineGroup.hashCode()) * 31 + this.themeRepository.hashCode();
            return result * 31 + Boolean.hashCode(this.onlyPortrait);
        }

        @Override
        public String toString() {
            FragmentActivity activity = this.activity;
            AmMethodChannels amMethodChannels = this.amMethodChannels;
            ActivityHolder pluginRegistry = this.pluginRegistry;
            FlutterEngineController engineGroup = this.engineGroup;
            ThemeManager themeRepository = this.themeRepository;
            boolean onlyPortrait = this.onlyPortrait;
            // Labels the registry and engine group by the constructor parameter names rather than
            // the field names.
            return "Config(activity=" + activity + ", amMethodChannels=" + amMethodChannels + ", flutterPluginRegistryIssueWorkaround=" + pluginRegistry + ", amFlutterEngineGroup=" + engineGroup + ", themeRepository=" + themeRepository + ", onlyPortrait=" + onlyPortrait + ")";
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
