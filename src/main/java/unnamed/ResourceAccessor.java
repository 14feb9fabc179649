/*
 * Resource lookups by integer id for colors, formatted and plain strings, text, drawables,
 * numbers, dimensions, string arrays and typed arrays, plus one string lookup by key.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public interface ResourceAccessor {
    int getColor(int id);

    String getFormattedString(int id, Object... args);

    Drawable getDrawable(int id);

    int getInt(int id);

    float getDimension(int id);

    String getString(int id);

    String getText(int id);

    String[] getStringArray(int id);

    Integer getOptionalInt(int id);

    TypedArray obtainTypedArray(int id);

    String resolveString(String key);
}
