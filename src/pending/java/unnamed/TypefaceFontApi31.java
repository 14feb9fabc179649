/*
 * Builds a Font from an installed system font family named in the font info, and returns null
 * whenever any step yields nothing. A family name that resolves to the default typeface is treated
 * as absent. When variation settings are present, they are applied to a rebuilt copy of the font.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

/**
 * Creates fonts from system typefaces.
 */
public class TypefaceFontApi31 extends FontProvider {
    public static Typeface loadTypeface(String authority) {
        Typeface systemFont = Typeface.create(authority, Typeface.NORMAL);
        Typeface defaultFont = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // Typeface.create falls back to the default typeface for an unknown family name, so a
        // result equal to the default means no system font matched.
        return (systemFont == null || systemFont.equals(defaultFont)) ? null : systemFont;
    }

    @Override
    public Font createFont(FontRequestLoader.FontInfo fontInfo) {
        String systemFontAuthority = fontInfo.getSystemFontAuthority();
        if (systemFontAuthority == null) {
            return null;
        }
        Typeface systemTypeface = loadTypeface(systemFontAuthority);
        if (systemTypeface == null) {
            return null;
        }
        Font rawFont = FontCompat.fromTypeface(systemTypeface);
        if (rawFont == null) {
            return null;
        }
        if (TextUtils.isEmpty(fontInfo.getVariationSettings())) {
            return rawFont;
        }
        try {
            return new Font.Builder(rawFont).setFontVariationSettings(fontInfo.getVariationSettings()).build();
        } catch (IOException e) {
            Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
            return null;
        }
    }
}
