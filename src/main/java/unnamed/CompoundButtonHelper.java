package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

/**
 * Helper for accessing the button drawable and its tint of a {@link CompoundButton}.
 */
public final class CompoundButtonHelper {

    /**
     * Applies a tint list to the button drawable of a CompoundButton.
     *
     * @param button the CompoundButton widget to apply color
     * @param tint the Color to apply
     */
    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        // Each public method forwards to a nested accessor class and adds no logic of its own.
        TintAccessor.setButtonTintList(button, tint);
    }

    /**
     * Gets the current compound button drawable.
     *
     * @param button the CompoundButton widget to get the current compound button drawable
     * @return The current {@code CompoundButton.buttonDrawable} property.
     */
    public static Drawable getButtonDrawable(CompoundButton button) {
        return DrawableAccessor.getButtonDrawable(button);
    }

    /**
     * Sets the blending mode used to apply the tint to the button drawable of a CompoundButton.
     *
     * @param button the CompoundButton to which the tint mode should be applied
     * @param tintMode the blending mode to apply
     */
    public static void setButtonTintMode(CompoundButton button, PorterDuff.Mode tintMode) {
        TintAccessor.setButtonTintMode(button, tintMode);
    }

    /**
     * Returns the tint applied to the button drawable of a CompoundButton.
     * See {@link #setButtonTintList(CompoundButton, ColorStateList)}.
     *
     * @param button the CompoundButton to get compound button tint from
     * @return the compound button tint color
     */
    public static ColorStateList getButtonTintList(CompoundButton button) {
        return TintAccessor.getButtonTintList(button);
    }

    /**
     * Returns the blending mode used to apply the tint to the button drawable of a CompoundButton.
     * See {@link #setButtonTintMode(CompoundButton, PorterDuff.Mode)}.
     *
     * @param button the CompoundButton to get compound button tint blending mode from
     * @return the tint blending mode
     */
    public static PorterDuff.Mode getButtonTintMode(CompoundButton button) {
        return TintAccessor.getButtonTintMode(button);
    }

    /**
     * These calls go straight to the platform CompoundButton methods, which exist from API level
     * 21.
     */
    public static class TintAccessor {

        public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
            // A null tint list clears any tint previously applied to the button drawable.
            button.setButtonTintList(tint);
        }

        public static void setButtonTintMode(CompoundButton button, PorterDuff.Mode tintMode) {
            button.setButtonTintMode(tintMode);
        }

        public static ColorStateList getButtonTintList(CompoundButton button) {
            return button.getButtonTintList();
        }

        public static PorterDuff.Mode getButtonTintMode(CompoundButton button) {
            return button.getButtonTintMode();
        }
    }

    /**
     * CompoundButton.getButtonDrawable exists on the platform from API level 23, later than the
     * tint methods.
     */
    public static class DrawableAccessor {

        public static Drawable getButtonDrawable(CompoundButton button){
            return button.getButtonDrawable();
        }
    }
}
