// Stand-in for the Flutter embedding's FlutterLoader (not served). There is no native Flutter
// library or Dart bundle to load: it only keeps the start/complete order of the real loader.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public final class FlutterLoader {
    private boolean started;
    private boolean initialized;

    public void startInitialization(Context applicationContext) {
        started = true;
    }

    // The switches (shellArgs) would go to the native engine, which does not exist here.
    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (initialized) {
            return;
        }
        if (!started) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }
}
