/*
 * Lets the Flutter side ask for an app restart over a method channel. registerChannel installs a
 * handler that reacts only to the unsupported-map confirmation call. restartApp then posts a
 * native task that resets the last used map and hands the activity to the restart wrapper's
 * onDestroy. The activity is held weakly, so the plugin does not keep it alive.
 */
package unnamed;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class FlutterPlugin2 {
    public static final Companion Companion = new Companion();
    public static final Logger5 placeholder = null;
    public final AutoMapaWrapper autoMapa;
    public final ActivityCallbacks restartWrapper;
    public final WeakReference<Activity> activityRef;

    public FlutterPlugin2(AutoMapaWrapper autoMapaWrapper, ActivityCallbacks restartApplicationWrapper, WeakReference<Activity> activity) {
        // Kotlin null checks: each one throws if its argument is null.
        Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNullParameter(restartApplicationWrapper, "restartApplicationWrapper");
        Intrinsics.checkNotNullParameter(activity, "activity");

        autoMapa = autoMapaWrapper;
        restartWrapper = restartApplicationWrapper;
        activityRef = activity;
    }

    public final void registerChannel(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The handler captures this plugin and passes it to the static handler with each call.
        new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/airDialogChannel")
                .setMethodCallHandler((call, result) -> handleUnsupportedMapCall(this, call, result));
    }

    public static final void handleUnsupportedMapCall(FlutterPlugin2 plugin, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "<unused var>");
        // Any other method name is ignored.
        if (Intrinsics.areEqual(call.method, "onConfirmUnsupportedMapDialog")) {
            plugin.restartApp();
        }
    }

    /**
     * Runs on the native thread. resetLastUsedMap must finish before the activity is handed to the
     * restart wrapper.
     */
    public final void restartApp() {
        EventBus2.getInstance().execute(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                autoMapa.resetLastUsedMap();
                // The activity may already have been collected; checkNotNull then throws and
                // onDestroy is not called.
                Object activity = activityRef.get();
                Intrinsics.checkNotNull(activity);
                restartWrapper.onDestroy((Activity) activity);
            }
        });
    }

    /**
     * Empty companion holder with no members beyond its constructor.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
