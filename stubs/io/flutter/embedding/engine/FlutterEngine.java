// Stand-in for the Flutter embedding's FlutterEngine (not served): a plain host with a message
// pipe to a Dart side and a platform view registry; no Dart runs and nothing is rendered.
package io.flutter.embedding.engine;

import android.content.Intent;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    // No plugin is ever attached to an activity here (the code registers none), so no one
    // takes a result.
    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    };

    FlutterEngine() {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void destroy() {
        dartExecutor.onDetachedFromJNI();
    }
}
