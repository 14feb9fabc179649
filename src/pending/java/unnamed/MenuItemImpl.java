/*
 * Implements a free-standing menu item that keeps every attribute in public fields and answers the
 * SupportMenuItem contract without any owning menu. Checkable, checked, hidden and enabled states
 * share one int bitmask, updated by clear-then-set arithmetic in the setters. Icon tint is stored
 * separately and reapplied by applyIconTint whenever the icon or either tint setting changes, so
 * setIcon and the tint setters may be called in either order. Action views, action providers and
 * submenus are not supported: most related calls throw, while getActionView, getSubMenu and
 * getSupportActionProvider return null. Most setters return this so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import androidx.core.internal.view.SupportMenuItem;

public class MenuItemImpl implements SupportMenuItem {

    /**
     * Bits packed into flags; HIDDEN has inverted sense, so a clear bit means visible and the
     * default of ENABLED alone gives an enabled, visible, unchecked item.
     */
    private static final int CHECKABLE = 1;
    private static final int CHECKED = 2;
    private static final int HIDDEN = 8;
    private static final int ENABLED = 16;

    public final int itemId;
    public final int groupId;
    public final int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Intent intent;
    public char numericShortcut;
    /**
     * Ctrl stays the modifier when a shortcut is set through the single-argument setters or
     * setShortcut(char, char), since those leave modifiers untouched.
     */
    public int numericModifiers = KeyEvent.META_CTRL_ON;
    public char alphabeticShortcut;
    public int alphabeticModifiers = KeyEvent.META_CTRL_ON;
    public Drawable icon;
    /**
     * Starts as 16: enabled, visible, neither checkable nor checked.
     */
    public int flags = ENABLED;
    public MenuItem.OnMenuItemClickListener onMenuItemClickListener;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public ColorStateList iconTintList = null;
    public PorterDuff.Mode iconTintMode = null;
    /**
     * These record that a tint setter ran, so a deliberately null tint list or mode is still
     * applied; a null field alone cannot tell "cleared" from "never set".
     */
    public boolean hasIconTint = false;
    public boolean hasIconTintMode = false;
    /**
     * Used by setIcon(int) and setTitle(int) to resolve resource ids.
     */
    public Context context;

    /**
     * Only ordering is kept, as the value getOrder returns; every other attribute keeps its field
     * default.
     */
    public MenuItemImpl(Context context, int group, int id, int categoryOrder, int ordering,
                        CharSequence title) {
        this.context = context;
        this.itemId = id;
        this.groupId = group;
        this.order = ordering;
        this.title = title;
    }

    /**
     * There is no action view, so expand and collapse report false.
     */
    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    /**
     * Action views cannot be attached; this and the other action view and action provider setters
     * throw UnsupportedOperationException.
     */
    @Override
    public SupportMenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SupportMenuItem setSupportActionProvider(ActionProvider2 actionProvider2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set, e.g. title "Settings" with
        // titleCondensed null returns "Settings".
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public ActionProvider2 getSupportActionProvider() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SupportMenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return (flags & CHECKABLE) != 0;
    }

    @Override
    public boolean isChecked() {
        return (flags & CHECKED) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public boolean isVisible() {
        // Visibility is the inverse of the HIDDEN bit.
        return (flags & HIDDEN) == 0;
    }

    /**
     * Applies the tint from {@link #setIconTintList(ColorStateList)} and {@link
     * #setIconTintMode(PorterDuff.Mode)} to this item's icon.
     */
    public final void applyIconTint() {
        // Does nothing without an icon or before any tint setter has run; an icon set later still
        // picks up the stored tint because both setIcon overloads call this.
        if (icon != null && (hasIconTint || hasIconTintMode)) {
            icon = DrawableCompat.wrap(icon);
            // mutate gives the icon its own drawable state, so tinting does not change other
            // drawables that share the same resource.
            icon = icon.mutate();

            if (hasIconTint) {
                DrawableCompat.setTintList(icon, iconTintList);
            }

            if (hasIconTintMode) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // The letter is stored lower-cased, e.g. 'S' becomes 's'.
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Clears the bit, then sets it only when requested; e.g. flags 16 with true gives 17, and
        // false afterwards returns it to 16.
        flags = (flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~ENABLED) | (enabled ? ENABLED : 0);
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable iconDrawable) {
        icon = iconDrawable;
        // Reapplies any stored tint to the new icon.
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconResId) {
        // Resolved through context; the result is tinted like a directly supplied drawable.
        icon = ActivityCompatBase.getDrawable(context, iconResId);
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tintList) {
        iconTintList = tintList;
        // Marks the tint as explicitly set, so applyIconTint applies it even when tintList is
        // null.
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        iconTintMode = tintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        this.numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        this.onMenuItemClickListener = menuItemClickListener;
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        // Sets both shortcut characters but keeps whatever modifiers were stored before.
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    /**
     * No field records action placement, so the value is discarded.
     */
    @Override
    public void setShowAsAction(int actionEnum) {

    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Resolved once at call time; the stored title is a fixed string from then on.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Inverted bit: visible true clears HIDDEN, e.g. flags 16 with visible false gives 24.
        flags = (flags & ~HIDDEN) | (visible ? 0 : HIDDEN);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        // normalizeMetaState adds the generic modifier bit for side-specific ones, e.g.
        // META_CTRL_LEFT_ON also sets META_CTRL_ON.
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public SupportMenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public SupportMenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers,
                                int alphaModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public SupportMenuItem setShowAsActionFlags(int actionEnum) {
        // Delegates to setShowAsAction, so the value is discarded there too, but returns this for
        // chaining.
        setShowAsAction(actionEnum);
        return this;
    }

}
