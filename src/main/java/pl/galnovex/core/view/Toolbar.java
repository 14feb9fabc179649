package pl.galnovex.core.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import pl.galnovex.core.theme.Theme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableCompatUtil;
import unnamed.ThemeResolver;

public final class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        this(context, null, 0, 6, null);
    }

    public Toolbar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public Toolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Bits of mask select default values: 2 - attrs is null, 4 - defStyleAttr is 0
    public Toolbar(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mask,
            final DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Sets color tint to drawable of overflow icon
     *
     * @param color integer in ARGB format (0xAARRGGBB)
     */
    public final void setOverflowIconColor(final int color) {
        final Drawable overflowIcon = getOverflowIcon();
        // With no overflow icon, the call does nothing.
        if (overflowIcon != null) {
            final Drawable drawableWrap = DrawableCompatUtil.wrap(overflowIcon);
            // mutate keeps the tint on this drawable instance, so other drawables sharing its
            // state keep their colour.
            DrawableCompatUtil.setTint(drawableWrap.mutate(), color);
            setOverflowIcon(drawableWrap);
        }
    }

    /**
     * Sets theme with style resources affecting the overflow menu popup layout.
     *
     * @param themeId resolved by {@link ThemeResolver#resolve(Theme.ThemeId)} will set theme for menu popup window.
     */
    public final void setPopupThemeId(final Theme.ThemeId themeId) {
        // A null theme falls back to DAY_LIGHT, so a theme resource is always passed to
        // setPopupTheme.
        final Theme.ThemeId resolvedThemeId = themeId != null ? themeId : Theme.ThemeId.DAY_LIGHT;
        final int resolvedThemeResId = ThemeResolver.INSTANCE.resolve(resolvedThemeId);
        setPopupTheme(resolvedThemeResId);
    }
}
