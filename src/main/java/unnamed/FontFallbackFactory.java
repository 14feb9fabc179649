package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

/**
 * Simple fabric for creating custom fallback builder
 */
public final class FontFallbackFactory {

    /**
     * Create custom fallback builder
     * @param family - initial font family for Typeface
     * @return new fallback builder
     */
    public static Typeface.CustomFallbackBuilder createFallbackBuilder(FontFamily family) {
        // Typeface.CustomFallbackBuilder exists only from API 29, so callers must check the SDK
        // level first.
        return new Typeface.CustomFallbackBuilder(family);
    }
}
