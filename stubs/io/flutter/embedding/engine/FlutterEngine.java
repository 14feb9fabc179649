// Stand-in for the Flutter embedding's FlutterEngine (not served): a plain host with a message
// pipe to a Dart side, a platform view registry and its plugins, which it attaches to the host
// activity as the real engine does; no Dart runs and nothing is rendered.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final Context applicationContext;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final List<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private final List<io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
    private ExclusiveAppComponent<Activity> host;
    private boolean waitingForReattachment;

    private final ActivityPluginBinding activityBinding = new ActivityPluginBinding() {
        @Override public Activity getActivity() { return host.getAppComponent(); }
        @Override public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener l) { resultListeners.add(l); }
        @Override public void removeActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener l) { resultListeners.remove(l); }
        @Override public void addRequestPermissionsResultListener(io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener l) { permissionListeners.add(l); }
        @Override public void removeRequestPermissionsResultListener(io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener l) { permissionListeners.remove(l); }
    };

    private final PluginRegistry pluginRegistry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            // The real registry skips a plugin whose class it already holds, logging a warning.
            // This one adds every copy and attaches each copy to the engine again.
            plugins.add(plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor.getBinaryMessenger()));
            if (host != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    };

    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
        @Override
        public void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle) {
            // Another host held the engine: it lets go first, as in the real engine.
            if (host != null) {
                host.detachFromFlutterEngine();
                detachFromActivity();
            }
            // The lifecycle argument is ignored here, while the real engine keeps it in the
            // binding it gives the plugins.
            host = exclusiveActivity;
            for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
                if (plugin instanceof ActivityAware) {
                    if (waitingForReattachment) {
                        ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(activityBinding);
                    } else {
                        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                    }
                }
            }
            waitingForReattachment = false;
        }

        @Override
        public void detachFromActivityForConfigChanges() {
            if (host != null) {
                waitingForReattachment = true;
                for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
                    if (plugin instanceof ActivityAware) {
                        ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
                    }
                }
                detachHost();
            }
        }

        @Override
        public void detachFromActivity() {
            if (host != null) {
                for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
                    if (plugin instanceof ActivityAware) {
                        ((ActivityAware) plugin).onDetachedFromActivity();
                    }
                }
                detachHost();
            }
        }

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener l : new ArrayList<>(permissionListeners)) {
                handled = l.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
            }
            return handled;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener l : new ArrayList<>(resultListeners)) {
                handled = l.onActivityResult(requestCode, resultCode, data) || handled;
            }
            return handled;
        }
    };

    FlutterEngine(Context context) {
        applicationContext = context.getApplicationContext();
    }

    private void detachHost() {
        host = null;
        resultListeners.clear();
        permissionListeners.clear();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void destroy() {
        // The real destroy also removes every plugin, calling onDetachedFromEngine, and releases
        // native resources. Here the plugins stay listed and are never told.
        activityControlSurface.detachFromActivity();
        dartExecutor.onDetachedFromJNI();
    }
}
