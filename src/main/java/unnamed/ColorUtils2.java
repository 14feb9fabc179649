/*
 * Wraps one color int as a ColorStateList or a ColorDrawable, for APIs that expect either type.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

public class ColorUtils2 {
    public static ColorStateList toColorStateList(int i) {
        return ColorStateList.valueOf(i);
    }

    public static ColorDrawable toColorDrawable(int i) {
        return new ColorDrawable(i);
    }
}
