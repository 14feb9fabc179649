/*
 * Hosts a Flutter screen inside an OnlyOneDialog-based activity, either as a dialog or as a full
 * route over a semi-transparent background. IntentFactory builds the launch intent with mode
 * extras plus a WRAPPED_EXTRAS bundle. onCreate injects dependencies and then hands the activity
 * to FlutterActivityDelegate.setup, and most later lifecycle callbacks are forwarded to that
 * delegate. Activity results go first to a one-shot resultCallback and then to the plugins of the
 * cached Flutter engine. Disposables reported through onEvent are held until onDestroy.
 */
package pl.galnovex.common.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;

import java.util.Map;

import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BundleKt;
import unnamed.ActivityResultListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DisposableEventListener;
import unnamed.FlutterEngineController;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class AMFlutterOnlyOneFragmentActivity extends OnlyOneDialog implements DisposableEventListener {

    public FlutterEngineController flutterEngineController;
    /**
     * Consumed once: onActivityResult invokes it for the next result and then clears it, so a
     * caller that needs a result must set it again before each launch.
     */
    public ActivityResultListener resultCallback;
    public FlutterActivityDelegate delegate3;

    /**
     * Throws through Intrinsics when delegate3 was never assigned, so every forwarding
     * callback needs it set before onCreate reaches setup.
     */
    public final FlutterActivityDelegate getDelegate3() {
        FlutterActivityDelegate flutterActivityDelegate = this.delegate3;
        if (flutterActivityDelegate != null) {
            return flutterActivityDelegate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("delegate");
        return null;
    }

    @Override
    public String getSecondaryText() {
        // Delegates to getScreenName, which builds the label from the route and dialog extras of
        // the launch intent.
        return getDelegate3().getScreenName();
    }

    /**
     * Static entry point for building launch intents, e.g.
     * AMFlutterOnlyOneFragmentActivity.Companion.createDialogIntent(...).
     */
    public static final IntentFactory Companion = new IntentFactory(null);
    /**
     * Collects disposables handed in through onEvent. onDestroy disposes all of them, and RxJava
     * disposes anything added after that at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public boolean isWindowEdgeToEdge() { return false; }
    @Override
    public void onEvent(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        disposables.add(disposable);
    }

    /**
     * Builds intents for this activity. Both factory methods set the mode extras that
     * FlutterActivityDelegate reads back, then attach the WRAPPED_EXTRAS bundle.
     */
    public static final class IntentFactory {

        public IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Dialog mode always opens the /dialogholder route with the chosen dialog name. Mask 2
         * clears only routeName, so the wrapped bundle carries dialogName and dialogParams but no
         * route name. The delegate treats dialog_mode as transparent.
         */
        public final Intent createDialogIntent(Context launchContext, String initialDialog, Map<String, ? extends Object> dialogParams) {
            Intrinsics.checkNotNullParameter(launchContext, "launchContext");
            Intrinsics.checkNotNullParameter(initialDialog, "initialDialog");
            Intent intent = new Intent(launchContext, AMFlutterOnlyOneFragmentActivity.class);
            intent.putExtra("dialog_mode", true);
            intent.putExtra("initial_route", "/dialogholder");
            intent.putExtra("initial_dialog", initialDialog);
            intent.putExtra("only_portrait", false);
            wrapExtrasWithDefaults(AMFlutterOnlyOneFragmentActivity.Companion, intent, initialDialog, null, dialogParams, 2, null);
            return intent;
        }

        /**
         * Route mode sets semi_transparent_background, which makes the delegate paint the
         * ui_black60a colour behind the Flutter view and fade in and out. Mask 1 clears
         * dialogName, so the wrapped bundle holds the route name and dialogParams.
         */
        public final Intent createFlutterIntent(Context launchContext, String initialRoute,
                                                Map<String, ? extends Object> dialogParams, boolean onlyPortrait) {
            Intrinsics.checkNotNullParameter(launchContext, "launchContext");
            Intrinsics.checkNotNullParameter(initialRoute, "initialRoute");
            Intent intent = new Intent(launchContext, AMFlutterOnlyOneFragmentActivity.class);
            intent.putExtra("semi_transparent_background", true);
            intent.putExtra("initial_route", initialRoute);
            intent.putExtra("only_portrait", onlyPortrait);
            wrapExtrasWithDefaults(AMFlutterOnlyOneFragmentActivity.Companion, intent, null, initialRoute, dialogParams, 1, null);
            return intent;
        }

        public final void wrapExtras(Intent intent,
                                     String dialogName,
                                     String routeName,
                                     Map<String, ? extends Object> dialogParams) {
            Bundle wrappedExtras = new Bundle();
            // This key always gets a value, even when the arguments are null: Java string
            // concatenation turns dialogName "settings" with null params into "settings-null", and
            // turns a route-mode call into "null-" followed by the map's toString.
            wrappedExtras.putString(PrefKeys.IntentExtras.runActivityClassName,
                    (dialogName + "-" + dialogParams));
            if (dialogName != null) {
                wrappedExtras.putString("WRAPPED_EXTRAS_DIALOG_NAME", dialogName);
            }
            if (routeName != null) {
                wrappedExtras.putString("WRAPPED_EXTRAS_ROUTE_NAME", routeName);
            }
            if (dialogParams != null) {
                wrappedExtras.putBundle("WRAPPED_EXTRAS_DIALOG_PARAMS", BundleKt.toBundle(dialogParams));
            }
            // All optional values travel under the single WRAPPED_EXTRAS key. A key whose value
            // was null is simply absent from the bundle.
            intent.putExtra("WRAPPED_EXTRAS", wrappedExtras);
        }

        // Default-argument bridge: mask bits 1, 2 and 4 reset dialogName, routeName and dialogParams to null
        public static void wrapExtrasWithDefaults(IntentFactory intentFactory, Intent intent, String dialogName, String routeName, Map dialogParams, int mask, Object marker) {
            if ((mask & 1) != 0) {
                dialogName = null;
            }
            if ((mask & 2) != 0) {
                routeName = null;
            }
            if ((mask & 4) != 0) {
                dialogParams = null;
            }
            intentFactory.wrapExtras(intent, dialogName, routeName, dialogParams);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback is cleared even when it was null, so one registration never sees two
        // results.
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }

        resultCallback = null;

        // This is the same cache id that the delegate's fragment attaches to, so plugins running
        // in that engine also receive results for activities started from here.
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get("am_flutter_engine");
        if (flutterEngine != null) {
            ActivityControlSurface activityControlSurface = flutterEngine.getActivityControlSurface();
            if (activityControlSurface != null) {
                activityControlSurface.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @android.annotation.SuppressLint({"MissingSuperCall"})
    public void onBackPressed() {
        // The superclass handler is not called, so back handling belongs wholly to the Flutter
        // fragment.
        getDelegate3().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and setup, so injected members are in place when
        // the superclass and the delegate read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // setup sets the content view and attaches the fragment. Every forwarding callback below
        // requires this to have run, because the delegate's fragment reference stays null until
        // then.
        getDelegate3().setup(this, getActivityObject());
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed before the superclass tears down. The delegate drops its
        // fragment reference last, so no forwarding callback may arrive after this.
        disposables.dispose();
        super.onDestroy();
        getDelegate3().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        getDelegate3().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The transparent-mode fade is applied only when the activity is finishing, not on an
        // ordinary pause.
        if (isFinishing()) {
            getDelegate3().applyFinishTransition();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate3().onPostResume();
    }

    @Override
    @android.annotation.SuppressLint({"MissingSuperCall"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // There is no superclass call, so the result goes only to the Flutter fragment.
        getDelegate3().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getDelegate3().onTrimMemory(level);
    }

    @Override
    public void onUserLeaveHint() {
        // There is no superclass call here, so the hint goes only to the Flutter fragment.
        getDelegate3().onUserLeaveHint();
    }
}
