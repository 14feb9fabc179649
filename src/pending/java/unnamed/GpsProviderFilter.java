/*
 * Forwards provider events to a GpsLogger only for providers whose name starts with "gps", and
 * only when the static sampling flag is true. The flag is drawn once, during static initialization
 * of the class, so logging stays on or off for the whole process.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GpsProviderFilter {
    public static final Companion Companion = new Companion(null);
    // Randomly enabled with a probability of 0.0001
    public static final boolean gpsLoggingEnabled = RandomBase.instance.nextDouble() <= 1.0E-4d;
    public final GpsLogger logger;

    public GpsProviderFilter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.logger = new GpsLogger(context);
    }

    public final boolean isGpsProvider(String str) {
        // A null provider name is never logged.
        if (str != null) {
            return StringUtils2.startsWith(str, "gps", false, 2, null);
        }
        return false;
    }

    public final void onProviderEvent(String str, Bundle bundle) {
        if (gpsLoggingEnabled && isGpsProvider(str)) {
            this.logger.log(str, bundle);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
