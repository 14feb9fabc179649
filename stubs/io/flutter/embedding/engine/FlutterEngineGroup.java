// Stand-in for the Flutter embedding's FlutterEngineGroup (not served): makes plain engines
// (no Dart, no rendering), registers the app's generated plugins on each, as the real group does,
// and marks their default entrypoint as run.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;

import java.util.List;

public class FlutterEngineGroup {
    // Like the real group, completes the loader's initialization if nobody did before.
    public FlutterEngineGroup(Context context) {
        FlutterLoader loader = FlutterInjector.instance().flutterLoader();
        if (!loader.initialized()) {
            loader.startInitialization(context.getApplicationContext());
            loader.ensureInitializationComplete(context, null);
        }
    }

    public FlutterEngine createAndRunEngine(Options options) {
        FlutterEngine engine = new FlutterEngine(options.context);
        // As GeneratedPluginRegister: the app's GeneratedPluginRegistrant, found by name.
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant").getDeclaredMethod("registerWith", FlutterEngine.class).invoke(null, engine);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not register the generated plugins", e);
        }
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        return engine;
    }

    public static class Options {
        private final Context context;

        public Options(Context context) {
            this.context = context;
        }

        // The arguments would reach the Dart entrypoint; no Dart runs here.
        public Options setDartEntrypointArgs(List<String> dartEntrypointArgs) {
            return this;
        }
    }
}
