/*
 * Static helpers that forward Drawable operations straight to the platform Drawable methods,
 * either directly or through the nested DrawableTintApi and DrawableLayoutApi holders. No helper
 * checks its drawable for null or tests the API level, so each call behaves like the matching
 * Drawable method. wrap and unwrapDrawable add no wrapper of their own; unwrapDrawable only
 * removes a WrappedDrawable layer that other code created.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableCompatUtil {
    @Deprecated
    public static void jumpToCurrentState(final Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    /**
     * Returns the same instance, so tint and filter calls made afterwards change the caller's
     * drawable itself rather than a copy.
     */
    public static Drawable wrap(final Drawable drawable) {
        return drawable;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Drawable> T unwrapDrawable(final Drawable drawable) {
        return (T) ((drawable instanceof WrappedDrawable) ? ((WrappedDrawable) drawable).getDrawable() : drawable);
    }

    public static void setHotspot(final Drawable drawable, final float x, final float y) {
        DrawableTintApi.setHotspot(drawable, x, y);
    }

    public static void setHotspotBounds(final Drawable drawable, final int left, final int top, final int right, final int bottom) {
        DrawableTintApi.setHotspotBounds(drawable, left, top, right, bottom);
    }

    /**
     * A single color tints the drawable in every state; setTintList with a ColorStateList allows a
     * different tint per state.
     */
    public static void setTint(final Drawable drawable, final int color) {
        DrawableTintApi.setTint(drawable, color);
    }

    public static void setTintList(final Drawable drawable, final ColorStateList tint) {
        DrawableTintApi.setTintList(drawable, tint);
    }

    /**
     * The mode decides how the tint color is blended with the drawable's own pixels.
     */
    public static void setTintMode(final Drawable drawable, final PorterDuff.Mode tintMode) {
        DrawableTintApi.setTintMode(drawable, tintMode);
    }

    @Deprecated
    public static int getAlpha(final Drawable drawable) {
        return drawable.getAlpha();
    }

    @Deprecated
    public static void setAutoMirrored(final Drawable drawable, final boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    @Deprecated
    public static boolean isAutoMirrored(final Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    /**
     * Returns null when no color filter has been set on the drawable.
     */
    public static ColorFilter getColorFilter(final Drawable drawable) {
        return DrawableTintApi.getColorFilter(drawable);
    }

    public static void clearColorFilter(final Drawable drawable) {
        drawable.clearColorFilter();
    }

    /**
     * Parser and I/O exceptions thrown by Drawable.inflate reach the caller unchanged.
     */
    public static void inflate(final Drawable drawable, final Resources resources, final XmlPullParser parser, final AttributeSet attrs, final Resources.Theme theme) throws XmlPullParserException, IOException {
        DrawableTintApi.inflate(drawable, resources, parser, attrs, theme);
    }

    public static int getLayoutDirection(final Drawable drawable) {
        return DrawableLayoutApi.getLayoutDirection(drawable);
    }

    /**
     * The result is true when the new direction changed how the drawable looks, so it needs
     * redrawing.
     */
    public static boolean setLayoutDirection(final Drawable drawable, final int layoutDirection) {
        return DrawableLayoutApi.setLayoutDirection(drawable, layoutDirection);
    }

    public static void applyTheme(final Drawable drawable, final Resources.Theme theme) {
        DrawableTintApi.applyTheme(drawable, theme);
    }

    /**
     * Callers can use this to skip applyTheme when the drawable has no themeable attributes.
     */
    public static boolean canApplyTheme(final Drawable drawable) {
        return DrawableTintApi.canApplyTheme(drawable);
    }

    /**
     * Holder for the two layout-direction calls; both delegate one-to-one to Drawable.
     */
    public static class DrawableLayoutApi {
        public static boolean setLayoutDirection(final Drawable drawable, final int layoutDirection) {
            return drawable.setLayoutDirection(layoutDirection);
        }

        public static int getLayoutDirection(final Drawable drawable) {
            return drawable.getLayoutDirection();
        }
    }

    /**
     * Holder for the theme, inflation, hotspot, color filter and tint calls that the outer class
     * routes through it; each method is a one-line delegation to Drawable.
     */
    public static class DrawableTintApi {
        public static void applyTheme(final Drawable drawable, final Resources.Theme theme) {
            drawable.applyTheme(theme);
        }

        public static boolean canApplyTheme(final Drawable drawable) {
            return drawable.canApplyTheme();
        }

        public static void inflate(final Drawable drawable, final Resources resources, final XmlPullParser parser, final AttributeSet attrs, final Resources.Theme t) throws XmlPullParserException, IOException {
            drawable.inflate(resources, parser, attrs, t);
        }

        public static void setHotspot(final Drawable drawable, final float x, final float y) {
            drawable.setHotspot(x, y);
        }

        public static void setHotspotBounds(final Drawable drawable, final int left, final int top, final int right, final int bottom) {
            drawable.setHotspotBounds(left, top, right, bottom);
        }

        public static ColorFilter getColorFilter(final Drawable drawable) {
            return drawable.getColorFilter();
        }

        public static void setTint(final Drawable drawable, final int color) {
            drawable.setTint(color);
        }

        public static void setTintList(final Drawable drawable, final ColorStateList tint) {
            drawable.setTintList(tint);
        }

        public static void setTintMode(final Drawable drawable, final PorterDuff.Mode tintMode) {
            drawable.setTintMode(tintMode);
        }
    }
}
