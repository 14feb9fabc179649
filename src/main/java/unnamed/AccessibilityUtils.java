/*
 * Reports whether one of this app's accessibility services is enabled. It searches the system's
 * secure list of enabled services for the package name joined to the service class name by a
 * slash.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AccessibilityUtils {
    public static final boolean isServiceEnabled(Context context, Class<?> serviceClass) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        boolean enabled = false;
        try {
            // Any exception leaves enabled false, so the method returns false instead of throwing.
            // This includes the null check failing when the setting is absent.
            String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            Intrinsics.checkNotNull(string);
            // Both the fully qualified and the simple class name are tried, case-sensitively; e.g.
            // package p with class a.b.S matches "p/a.b.S" or "p/S".
            if (StringsKt.contains(string, context.getPackageName() + "/" + serviceClass.getName(), false) || StringsKt.contains(string, context.getPackageName() + "/" + serviceClass.getSimpleName(), false)) {
                enabled = true;
            }
        } catch (Exception e) {
        }
        return enabled;
    }
}
