package unnamed;

import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The error channel of one Flutter engine (the main one or the pilot panel one): the Dart side
 * reports its uncaught errors here and they go to the crash log. The channel and method names are
 * the app side's own; the Dart bundle is not in the tree.
 */
public final class ErrorChannel extends BaseChannelPlugin {

    public ErrorChannel(Handler mainLoopHandler) {
        super(mainLoopHandler);
    }

    @Override
    public String channelName() {
        return "pl.galnovex.common.flutter/error";
    }

    @Override
    public void onMainMessengerReady(BinaryMessenger binaryMessenger) {
        mainChannel.setMethodCallHandler((call, result) -> {
            if (!"reportError".equals(call.method)) {
                result.notImplemented();
                return;
            }
            String error = call.argument("error");
            String stackTrace = call.argument("stackTrace");
            FirebaseCrashlytics.getInstance().recordException(new Exception("Flutter: " + error + "\n" + stackTrace));
            result.success(null);
        });
    }
}
