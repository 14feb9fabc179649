/*
 * Reads attribute values from a TypedArray during XML inflation. The IfPresent readers first ask
 * the parser whether the attribute appears in the android namespace, and return the given default
 * when it does not. The WithFallback readers try one index and use a second when the first yields
 * nothing. The color readers tell inline color values apart from references and inflate references
 * as color state lists or complex colors.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class TypedArrayUtils {
    private static final String NAMESPACE = "http://schemas.android.com/apk/res/android";

    public static int getIntIfPresent(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, int i2) {
        // Presence is judged by the raw XML attribute, not the TypedArray, so a value supplied
        // only by a style or theme is ignored here.
        if (!hasAttribute(xmlPullParser, str)) {
            return i2;
        }
        return typedArray.getInt(i, i2);
    }

    public static int getColorIfPresent(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, int i2) {
        if (!hasAttribute(xmlPullParser, str)) {
            return i2;
        }
        return typedArray.getColor(i, i2);
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        // Without a theme, theme references in the values can't be resolved; the styled path uses
        // no default style attribute or resource.
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    public static int getResourceIdWithFallback(TypedArray typedArray, int i, int i2, int i3) {
        // The inner lookup runs first, so the second index supplies the default for the first.
        // Example: index i missing and i2 holding an id returns that id, and both missing returns
        // i3.
        return typedArray.getResourceId(i, typedArray.getResourceId(i2, i3));
    }

    public static String getStringWithFallback(TypedArray typedArray, int i, int i2) {
        String string = typedArray.getString(i);
        // Unlike the int readers, this gives null when both indexes are empty.
        return string == null ? typedArray.getString(i2) : string;
    }

    public static int getIntWithFallback(TypedArray typedArray, int i, int i2, int i3) {
        // Same nesting as getResourceIdWithFallback: i wins, then i2, then i3.
        return typedArray.getInt(i, typedArray.getInt(i2, i3));
    }

    public static CharSequence[] getTextArrayWithFallback(TypedArray typedArray, int i, int i2) {
        CharSequence[] textArray = typedArray.getTextArray(i);
        return textArray == null ? typedArray.getTextArray(i2) : textArray;
    }

    public static CharSequence getTextWithFallback(TypedArray typedArray, int i, int i2) {
        CharSequence text = typedArray.getText(i);
        return text == null ? typedArray.getText(i2) : text;
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        // Any non-null value counts as present, including an empty one.
        return xmlPullParser.getAttributeValue(NAMESPACE, str) != null;
    }

    public static int resolveAttributeOrDefault(Context context, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(i, typedValue, true);
        // Returns the attribute id itself, not its resolved value, when the theme maps it to a
        // resource; otherwise returns i2.
        return typedValue.resourceId != 0 ? i : i2;
    }

    public static boolean getBooleanWithFallback(TypedArray typedArray, int i, int i2, boolean z) {
        return typedArray.getBoolean(i, typedArray.getBoolean(i2, z));
    }

    public static float getFloatIfPresent(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, float f) {
        if (!hasAttribute(xmlPullParser, str)) {
            return f;
        }
        return typedArray.getFloat(i, f);
    }

    public static boolean getBooleanIfPresent(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, boolean z) {
        if (!hasAttribute(xmlPullParser, str)) {
            return z;
        }
        return typedArray.getBoolean(i, z);
    }

    public static Drawable getDrawableWithFallback(TypedArray typedArray, int i, int i2) {
        Drawable drawable = typedArray.getDrawable(i);
        return drawable == null ? typedArray.getDrawable(i2) : drawable;
    }

    public static ColorStateList getColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        if (!hasAttribute(xmlPullParser, str)) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(i, typedValue);
        int i2 = typedValue.type;
        // Type 2 throws. Types 28 to 31 are read as an inline color from data. Any other type is
        // read as a resource id and inflated.
        if (i2 == 2) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to resolve attribute at index ");
            sb.append(i);
            sb.append(": ");
            sb.append(typedValue);
            throw new UnsupportedOperationException(sb.toString());
        } else if (i2 < 28 || i2 > 31) {
            // A missing resource id reaches the inflater as 0.
            return ColorStateListInflater.inflate(typedArray.getResources(), typedArray.getResourceId(i, 0), theme);
        } else {
            return toColorStateList(typedValue);
        }
    }

    public static ColorStateList toColorStateList(TypedValue typedValue) {
        // Builds a single-color list from the raw data value.
        return ColorStateList.valueOf(typedValue.data);
    }

    public static String getStringIfPresent(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        if (!hasAttribute(xmlPullParser, str)) {
            // An absent attribute yields null, not a default.
            return null;
        }
        return typedArray.getString(i);
    }

    public static int getResourceIdIfPresent(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i, int i2) {
        if (!hasAttribute(xmlPullParser, str)) {
            return i2;
        }
        return typedArray.getResourceId(i, i2);
    }

    public static ComplexColor getResolvedValue(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i, int i2) {
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int i3 = typedValue.type;
            // Unlike getColorStateList, no type throws here, and both a failed inflation and an
            // absent attribute end in the default color i2.
            if (i3 < 28 || i3 > 31) {
                ComplexColor inflateSafely = ComplexColor.inflateSafely(typedArray.getResources(), typedArray.getResourceId(i, 0), theme);
                // inflateSafely can return null, which falls through to the default color.
                if (inflateSafely != null) {
                    return inflateSafely;
                }
            } else {
                return ComplexColor.ofColor(typedValue.data);
            }
        }
        return ComplexColor.ofColor(i2);
    }
}
