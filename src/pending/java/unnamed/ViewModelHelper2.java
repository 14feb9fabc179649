package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelHelper2 {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final SpeedExceededState obtainViewModel(ViewModelProvider.Factory factory, LocalDataDialogFragment fragment) {
        return Companion.obtainViewModel(factory, fragment);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SpeedExceededState obtainViewModel(ViewModelProvider.Factory factory, LocalDataDialogFragment fragment) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return new ViewModelProvider(fragment, factory).get(SpeedExceededState.class);
        }
    }
}
