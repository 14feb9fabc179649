/*
 * Computes a start delay for each view in a slide transition, so that views stagger by their
 * distance from the side named by gravity. getStartDelay takes the view's start or end state and
 * finds the scene root's on-screen bounds and the epicenter. It gets a distance from
 * calculateSlideDistance and scales the duration by that distance over the scene size from
 * getViewSize. Views measured in their start state get a negative delay, and views measured in
 * their end state get a positive one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

/**
 *  Transition propagation that determines timing of a transition based on the position of
 *  transitioning views relative to the side of the scene root they move from.
 */
public class GravitySlideTransition extends PositionPropagation {

    /**
     * Divides the scaled duration. At 3, a view whose distance equals the scene size waits a third
     * of the duration.
     */
    public float speedFactor = 3.0f;

    /**
     * Read by calculateSlideDistance and getViewSize. Only calculateSlideDistance resolves START
     * and END against layout direction.
     */
    public int gravity = Gravity.BOTTOM;

    /**
     * Sets side from which transitioning views should move.
     *
     * @param gravity Must be one of the {@link Gravity} constants.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
            TransitionState startValues, TransitionState endValues) {
        // With no state at either end there is no position to measure, so there is no delay.
        if (startValues == null && endValues == null) {
            return 0;
        }
        TransitionState positionValues;
        int direction;

        Rect epicenter = transition.getEpicenter();
        // A view with no end state, or one that starts visible, is measured at its start position
        // with multiplier -1. Otherwise it is measured at its end position with multiplier 1.
        if (endValues == null || getVisibility(startValues) == View.VISIBLE) {
            positionValues = startValues;
            direction = -1;
        } else {
            positionValues = endValues;
            direction = 1;
        }

        int viewCenterX = getViewLeft(positionValues);
        int viewCenterY = getViewTop(positionValues);

        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        // The bounds include the root's translation, so a moved root is measured where it is
        // drawn.
        final int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        final int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        final int right = left + sceneRoot.getWidth();
        final int bottom = top + sceneRoot.getHeight();

        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter, the center of the scene root is used.
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        int distance =
                calculateSlideDistance(sceneRoot, viewCenterX, viewCenterY, epicenterX, epicenterY,
                        left, top, right, bottom);
        // This fraction can exceed 1, because the distance adds an off-axis offset.
        float p1 = (float) distance / getViewSize(sceneRoot);
        long duration = transition.XDf();
        // Negative values are replaced with 300.
        if (duration < 0) {
            duration = 300;
        }

        // For example, duration 300, direction 1, speedFactor 3 and distance 540 in a 1080-high
        // root give 300 / 3 × 0.5 = 50.
        return Math.round((duration * direction / speedFactor) * p1);
    }

    public final int calculateSlideDistance(View view, int viewCenterX, int viewCenterY, int focalViewX,
            int focalViewY, int left, int top, int right, int bottom) {
        int gravity = this.gravity;
        // START and END become LEFT or RIGHT according to the passed view's layout direction, so
        // in right-to-left layouts START means RIGHT.
        if (gravity == Gravity.START) {
            gravity = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? Gravity.RIGHT
                    : Gravity.LEFT;
        } else if (gravity == Gravity.END) {
            gravity = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? Gravity.LEFT
                    : Gravity.RIGHT;
        }
        int distance;
        switch (gravity) {
            case Gravity.LEFT:
                // Each case measures along the slide axis from the edge opposite the gravity side,
                // then adds the off-axis distance to the focal point.
                distance = right - viewCenterX + Math.abs(focalViewY - viewCenterY);
                break;
            case Gravity.TOP:
                distance = bottom - viewCenterY + Math.abs(focalViewX - viewCenterX);
                break;
            case Gravity.RIGHT:
                distance = viewCenterX - left + Math.abs(focalViewY - viewCenterY);
                break;
            case Gravity.BOTTOM:
                // For example, with top 0, a view at (340, 800) and focal x 540, the distance is
                // 800 + 200 = 1000.
                distance = viewCenterY - top + Math.abs(focalViewX - viewCenterX);
                break;
            default:
                // Any other gravity value gives distance 0, and so a zero delay.
                distance = 0;
                break;
        }
        return distance;
    }

    public final int getViewSize(ViewGroup view) {
        int gravity = this.gravity;
        // Horizontal gravities, including START and END, scale by width. All others scale by
        // height.
        if (gravity == Gravity.LEFT
                || gravity == Gravity.RIGHT
                || gravity == Gravity.START
                || gravity == Gravity.END) {
            return view.getWidth();
        }
        return view.getHeight();
    }
}
