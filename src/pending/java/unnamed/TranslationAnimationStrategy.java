/*
 * Vertical translation strategy that moves views along Y, either animated through
 * ViewPropertyAnimator or at once through setTranslationY.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class TranslationAnimationStrategy extends ViewAnimationBase {

    @Override
    public final <V extends View> ViewPropertyAnimator animateTranslation(V view, int translationY) {
        return view.animate().translationY(translationY);
    }

    @Override
    public final <V extends View> int getTotalHeight(V view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        // The distance includes the bottom margin, so a view measured at 120 px with a 16 px
        // margin yields 136; before measurement getMeasuredHeight is 0.
        return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
    }

    @Override
    public final int getDirection() {
        return 1;
    }

    @Override
    public final int getStartValue() {
        return 0;
    }

    @Override
    public final <V extends View> void applyTranslation(V view, int translationY) {
        view.setTranslationY(translationY);
    }
}
