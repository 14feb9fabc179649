/*
 * Adds the system font weight adjustment to a typeface's weight on API 31 and later, clamped to
 * 1..1000. Returns null for a null typeface, a zero or Integer.MAX_VALUE adjustment, or an older
 * platform.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public class FontWeightUtils {
    public static Typeface resolveTypeface(Context context, Typeface typeface) {
        return adjustTypefaceWeight(context.getResources().getConfiguration(), typeface);
    }

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int i = configuration.fontWeightAdjustment;
            if (!(i == Integer.MAX_VALUE || i == 0 || typeface == null)) {
                // Example: weight 400 with adjustment 300 gives 700; weight 900 with 300 is
                // clamped to 1000.
                return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
        }
        return null;
    }
}
