/*
 * Mirrored horizontal translation for the base animation helper. Both animated and direct updates
 * negate the given X value, so a positive value moves the view left. Width counts only the left
 * margin, the default offset is zero, and the alignment value returned is 2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class ViewTranslationHelper extends ViewAnimationBase {

    @Override
    public <V extends View> ViewPropertyAnimator animateTranslationX(V view, int translationXValue) {
        return view.animate().translationX(-translationXValue);
    }

    @Override
    public <V extends View> void setTranslationXValue(V view, int translationXValue) {
        view.setTranslationX(-translationXValue);
    }

    @Override
    public <V extends View> int getWidthWithMargin(V view, ViewGroup.MarginLayoutParams params) {
        return view.getMeasuredWidth() + params.leftMargin;
    }

    @Override
    public int getDefaultOffset() {
        return 0;
    }

    @Override
    public int getAlignment() {
        return 2;
    }
}
