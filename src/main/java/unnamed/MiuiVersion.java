/*
 * Reads the MIUI UI version name through reflection on android.os.SystemProperties and turns it
 * into a number. getMiuiVersionNumber builds on getMiuiVersionName, so a failed reflection call or
 * a missing property ends as 0.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Method;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MiuiVersion {
    public static final MiuiVersion INSTANCE = new MiuiVersion();

    // Reads the MIUI version name through the hidden SystemProperties API; empty on other devices.
    public final String getMiuiVersionName() {
        String str;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class);
            Intrinsics.checkNotNullExpressionValue(method, "getMethod(...)");
            // SystemProperties.get is static, so the class object passed as the receiver is
            // ignored.
            str = (String) method.invoke(cls, "ro.miui.ui.version.name");
        } catch (Exception e) {
            Log.d("aam_Xiaomi", "miuiVersion: not MIUI device or error: " + e.getMessage());
            return "";
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final float getMiuiVersionNumber() {
        StringBuilder sb = new StringBuilder();
        String miuiVersionName = getMiuiVersionName();
        int length = miuiVersionName.length();
        // keep only digits and dots
        for (int i = 0; i < length; i++) {
            char charAt = miuiVersionName.charAt(i);
            // ':' comes right after '9' in ASCII, so this test keeps exactly the digits and dots;
            // for example V12 becomes 12.
            if (('0' <= charAt && charAt < ':') || charAt == '.') {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        // Null when nothing is left or the text is not one float, as with 1.2.3 where two dots
        // remain; either case returns 0.
        Float floatOrNull = StringsKt.toFloatOrNull(sb2);
        return floatOrNull != null ? floatOrNull.floatValue() : 0.0f;
    }
}
