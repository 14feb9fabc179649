package unnamed;

import android.content.Context;

/**
 * Static accessors for a fixed events package name, the caller's package, EventSchema.VERSION
 * (returned by getPriority) and the default EventStoreSettings.
 */
public abstract class TransportConstants {
    public TransportConstants() {
    }

    public static String getEventsPackage() {
        return "com.google.android.datatransport.events";
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    public static int getPriority() {
        return EventSchema.VERSION;
    }

    public static EventStoreSettings getDefaultConfig() {
        return EventStoreSettings.DEFAULT;
    }
}
