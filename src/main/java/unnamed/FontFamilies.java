/*
 * Static helper that starts a platform FontFamily builder with the given font as its first member.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilies {
    public static FontFamily.Builder newBuilder(Font font) {
        return new FontFamily.Builder(font);
    }
}
