/*
 * Applies each ValueAnimator frame to a fixed set of views through a pluggable Updater, called
 * once per view per update in array order. The static factories build listeners for translationX,
 * translationY, alpha and uniform scale, and each reads the animated value as a float.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

/**
 * Helper class for animating properties on multiple views.
 */
public class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Stored without copying and iterated on every frame, so changes to the caller's array take
     * effect in later frames.
     */
    public final View[] views;
    public final Updater updater;

    @SuppressLint("LambdaLast")
    public ViewAnimatorListener(Updater updater, View... views) {
        this.updater = updater;
        this.views = views;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (View view : views) {
            updater.update(animation, view);
        }
    }

    public interface Updater {

        void update(ValueAnimator animation, View view);

    }

    public static ViewAnimatorListener translateX(View... views) {
        return new ViewAnimatorListener(ViewAnimatorListener::updateTranslationX, views);
    }

    public static void updateTranslationX(ValueAnimator animation, View view) {
        // The cast unboxes getAnimatedValue, so the animator must produce Float values, as
        // ValueAnimator.ofFloat does. An Integer value throws ClassCastException here and in the
        // other updaters.
        view.setTranslationX((float) animation.getAnimatedValue());
    }

    public static ViewAnimatorListener translateY(View... views) {
        return new ViewAnimatorListener(ViewAnimatorListener::updateTranslationY, views);
    }

    public static void updateTranslationY(ValueAnimator animation, View view) {
        view.setTranslationY((float) animation.getAnimatedValue());
    }

    public static ViewAnimatorListener alpha(View... views) {
        return new ViewAnimatorListener(ViewAnimatorListener::updateAlpha, views);
    }

    public static void updateAlpha(ValueAnimator animation, View view) {
        view.setAlpha((float) animation.getAnimatedValue());
    }

    public static ViewAnimatorListener scale(View... views) {
        return new ViewAnimatorListener(ViewAnimatorListener::updateScale, views);
    }

    public static void updateScale(ValueAnimator animation, View view) {
        // One value drives both axes, so views scale uniformly; for example, 0.5 halves both width
        // and height.
        final float toScale = (float) animation.getAnimatedValue();
        view.setScaleX(toScale);
        view.setScaleY(toScale);
    }

}
