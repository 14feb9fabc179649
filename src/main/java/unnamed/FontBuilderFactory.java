/*
 * Wraps Font.Builder's copy constructor, which starts a builder from an existing font.
 */
package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilderFactory {
    public static Font.Builder createBuilder(Font font) {
        return new Font.Builder(font);
    }
}
