package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WindowBackendFactory implements WindowBackend {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker, so the static field can
         * pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WindowBackend create(WindowLayoutComponent component, WindowAdapter adapter) {
            // Both arguments are checked even on the AsyncInfoProvider path, which uses neither.
            Intrinsics.checkNotNull(component, "component");
            Intrinsics.checkNotNull(adapter, "adapter");
            int vendorApiLevel = EmbeddingVersionProvider.INSTANCE.getVendorApiLevel2();
            // Level 2 or above gets WindowLayoutInfoTracker and exactly 1 gets
            // LegacyWindowBackend. Zero, negatives and any other value below 1 get
            // AsyncInfoProvider.
            if (vendorApiLevel < 2) {
                if (vendorApiLevel != 1) {
                    return new AsyncInfoProvider();
                }
                return new LegacyWindowBackend(component, adapter);
            }
            return new WindowLayoutInfoTracker(component);
        }
    }
}
