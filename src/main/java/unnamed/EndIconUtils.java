/*
 * Static helpers for the end icon button of a TextInputLayout. They keep focus, click and
 * accessibility flags in step with the listeners, tint the icon drawable, map integer codes to
 * ImageView scale types and set the button's minimum size. Both listener setters install their
 * listener and then call updateClickability. Both tint methods resolve a stateful tint to the one
 * color for the combined layout and button states from mergeDrawableStates. That color goes onto a
 * wrapped, mutated drawable as a single-color list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public class EndIconUtils {
    /**
     * The flags come from the button's click listeners and the long-click listener passed in.
     * Example: with only a long-click listener, the button is focusable, not clickable or
     * pressable, long-clickable and important for accessibility.
     */
    public static void updateClickability(CheckableImageButton button, View.OnLongClickListener longClickListener) {
        boolean hasClickListeners = button.hasOnClickListeners();
        boolean hasLongClickListener;
        if (longClickListener != null) {
            hasLongClickListener = true;
        } else {
            hasLongClickListener = false;
        }

        boolean focusable = true;
        if (!hasClickListeners && !hasLongClickListener) {
            focusable = false;
        }

        button.setFocusable(focusable);
        button.setClickable(hasClickListeners);
        button.setPressable(hasClickListeners);
        button.setLongClickable(hasLongClickListener);
        // 2 = IMPORTANT_FOR_ACCESSIBILITY_NO, 1 = IMPORTANT_FOR_ACCESSIBILITY_YES
        byte importance;
        if (!focusable) {
            importance = 2;
        } else {
            importance = 1;
        }

        button.setImportantForAccessibility(importance);
    }

    public static void applyStatefulTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tintList) {
        Drawable drawable = button.getDrawable();
        // This does nothing for a missing drawable or for a null or stateless tint list. Otherwise
        // the color for the current states, or the list default when no state matches, becomes a
        // fixed tint.
        if (button.getDrawable() != null && tintList != null && tintList.isStateful()) {
            int color = tintList.getColorForState(mergeDrawableStates(layout, button), tintList.getDefaultColor());
            Drawable tinted = DrawableCompatUtil.wrap(drawable).mutate();
            tinted.setTintList(ColorStateList.valueOf(color));
            button.setImageDrawable(tinted);
        }
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tintList, PorterDuff.Mode tintMode) {
        Drawable drawable = button.getDrawable();
        Drawable result;
        if (drawable != null) {
            Drawable tinted = DrawableCompatUtil.wrap(drawable).mutate();
            // A stateful list is collapsed to the color for the current states; a stateless or
            // null list is set unchanged.
            if (tintList != null && tintList.isStateful()) {
                int color = tintList.getColorForState(mergeDrawableStates(layout, button), tintList.getDefaultColor());
                tinted.setTintList(ColorStateList.valueOf(color));
            } else {
                tinted.setTintList(tintList);
            }

            if (tintMode != null) {
                tinted.setTintMode(tintMode);
            }

            result = tinted;
        } else {
            result = drawable;
        }

        // When the drawable was null, result equals the current drawable, so no image is set.
        if (button.getDrawable() != result) {
            button.setImageDrawable(result);
        }

    }

    /**
     * Codes 0 to 6 each map to one scale type. Code 4 and any other value, such as -1 or 7, give
     * CENTER.
     */
    public static ImageView.ScaleType toScaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    public static void setScaleType(CheckableImageButton button, ImageView.ScaleType scaleType) {
        button.setScaleType(scaleType);
    }

    public static void setupEndIcon(CheckableImageButton button) {
    }

    /**
     * The layout's states come first, then the button's. For example, layout states {a, b} and
     * button states {c} give {a, b, c}, which is used to look up one tint color.
     */
    public static int[] mergeDrawableStates(TextInputLayout layout, CheckableImageButton button) {
        int[] layoutState = layout.getDrawableState();
        int[] buttonState = button.getDrawableState();
        int layoutStateLength = layoutState.length;
        layoutState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
        System.arraycopy(buttonState, 0, layoutState, layoutStateLength, buttonState.length);
        return layoutState;
    }

    public static void setMinSize(CheckableImageButton button, int size) {
        button.setMinimumWidth(size);
        button.setMinimumHeight(size);
    }

    public static void setClickListeners(CheckableImageButton button, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        button.setOnClickListener(clickListener);
        updateClickability(button, longClickListener);
    }

    public static void setLongClickListener(CheckableImageButton button, View.OnLongClickListener longClickListener) {
        button.setOnLongClickListener(longClickListener);
        updateClickability(button, longClickListener);
    }
}
