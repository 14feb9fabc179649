/*
 * Animator listener that, on each frame, splits the animator's Float value into two alphas through
 * ProgressSplitter and applies them to two views, skipping either view when it is null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class ViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View firstView;
    public final View secondView;
    public final float[] alphas;

    public ViewAlphaUpdater(View view1, View view2) {
        firstView = view1;
        secondView = view2;
        alphas = new float[2];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects a Float-valued animator, such as one from ValueAnimator.ofFloat; any
        // other value type throws ClassCastException. The array is reused across frames.
        ProgressSplitter.splitFraction((Float) valueAnimator.getAnimatedValue(), alphas);
        if (firstView != null) {
            firstView.setAlpha(alphas[0]);
        }
        if (secondView != null) {
            secondView.setAlpha(alphas[1]);
        }
    }
}
