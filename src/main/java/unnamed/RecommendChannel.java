package unnamed;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Channel of the "recommend" page: Flutter hands over the recommendation text ("share") and the
 * activity offers it to the apps that can send it. The reply says whether the share sheet was
 * shown; without a live activity it is not.
 */
public final class RecommendChannel {
    public final WeakReference<Activity> activityRef;

    public RecommendChannel(WeakReference<Activity> activityRef) {
        Intrinsics.checkNotNullParameter(activityRef, "activityRef");
        this.activityRef = activityRef;
    }

    public final void attach(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/recommend").setMethodCallHandler((call, result) -> {
            if ("share".equals(call.method)) {
                result.success(share((String) call.arguments));
            } else {
                result.notImplemented();
            }
        });
    }

    public final boolean share(String text) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
        return true;
    }
}
