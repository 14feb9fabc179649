/*
 * Static helpers that set accessibility text, tooltips, keyboard shortcuts, icon tinting and
 * action providers on menu items across Android versions. Each setter first tries the
 * SupportMenuItem interface, which carries these features on any version. Otherwise it calls the
 * platform MenuItem method through the nested class on API 26 and later, and does nothing on older
 * versions. setActionProvider has no platform fallback: a plain item is logged and returned
 * unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompat {

    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        // A SupportMenuItem takes precedence even on API 26 and later, and the early return keeps
        // the platform call from also running.
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setContentDescription(contentDescription);
            return;
        }
        // Below API 26 the value is dropped without any notice.
        if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompatApi26Impl.setContentDescription(item, contentDescription);
        }
    }

    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setTooltipText(tooltipText);
            return;
        }
        // Same fallback rule as setContentDescription: SupportMenuItem first, then the platform
        // only on API 26 and later.
        if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompatApi26Impl.setTooltipText(item, tooltipText);
        }
    }

    public static void setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setAlphabeticShortcut(alphaChar, alphaModifiers);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompatApi26Impl.setAlphabeticShortcut(item, alphaChar, alphaModifiers);
        }
    }

    public static void setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setNumericShortcut(numericChar, numericModifiers);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompatApi26Impl.setNumericShortcut(item, numericChar, numericModifiers);
        }
    }

    public static void setIconTintList(MenuItem item, ColorStateList iconTintList) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setIconTintList(iconTintList);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompatApi26Impl.setIconTintList(item, iconTintList);
        }
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode iconTintMode) {
        if (item instanceof SupportMenuItem) {
            ((SupportMenuItem) item).setIconTintMode(iconTintMode);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            MenuItemCompatApi26Impl.setIconTintMode(item, iconTintMode);
        }
    }

    /**
     * Returns whatever the SupportMenuItem's setter returns, or the same item when the provider
     * could not be applied.
     */
    public static MenuItem setActionProvider(
            MenuItem item, ActionProvider2 actionProvider) {
        if (item instanceof SupportMenuItem) {
            return ((SupportMenuItem) item).setActionProvider(actionProvider);
        } else {
            Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
        }
        return item;
    }

    /**
     * The API-26 MenuItem calls live in their own class, so they are resolved only after a caller
     * has checked SDK_INT, and older runtimes never link them.
     */
    public static class MenuItemCompatApi26Impl {

        /**
         * Each method returns the platform's result, and the outer setters discard it.
         */
        public static MenuItem setContentDescription(MenuItem menuItem, CharSequence contentDescription) {
            return menuItem.setContentDescription(contentDescription);
        }

        public static MenuItem setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
            return menuItem.setTooltipText(tooltipText);
        }

        public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char alphaChar, int alphaModifiers) {
            return menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
        }

        public static MenuItem setNumericShortcut(MenuItem menuItem, char numericChar, int numericModifiers) {
            return menuItem.setNumericShortcut(numericChar, numericModifiers);
        }

        public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList iconTintList) {
            return menuItem.setIconTintList(iconTintList);
        }

        public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode iconTintMode) {
            return menuItem.setIconTintMode(iconTintMode);
        }
    }

}
