/*
 * Subclasses FlutterFragment only to change engine detach; the companion holds no state.
 */
package unnamed;

import io.flutter.embedding.android.FlutterFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlutterBridgePlugin extends FlutterFragment {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void detachFromFlutterEngine() {
        // Any Exception from the parent detach is dropped here, so it never reaches the caller.
        try {
            super.detachFromFlutterEngine();
        } catch (Exception ignored) {
        }
    }
}
