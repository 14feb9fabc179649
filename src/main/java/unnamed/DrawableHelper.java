package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Backgrounds of list rows that show when a row is pressed.
 */
public final class DrawableHelper {

    /**
     * normalColor at rest, pressedColor while pressed, with a ripple of rippleColor over both.
     */
    public static Drawable createSelectableBackground(int normalColor, int pressedColor, int rippleColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        states.addState(new int[]{}, new ColorDrawable(normalColor));
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), states, null);
    }

    /**
     * The theme's colorControlHighlight.
     */
    public static int getHighlightColor(Context context) {
        return MaterialColors.getColor(context, android.R.attr.colorControlHighlight, DrawableHelper.class.getSimpleName());
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
