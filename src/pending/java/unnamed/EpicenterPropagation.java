/*
 * Transition propagation that delays each view's start by its distance from the transition
 * epicenter. When no epicenter is set, it uses the scene root's on-screen center. The delay is the
 * transition duration divided by mMultiplier, scaled by the view's distance relative to the scene
 * root's diagonal. Appearing views get a positive delay and others a negative one, so views run
 * outward from, or inward toward, the epicenter.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class EpicenterPropagation extends TransitionPropagation {

    public float mMultiplier = 3.0f;

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
                              TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier;
        // A view that is appearing (end values present and start not visible) is measured at its
        // end position with sign +1. Otherwise the start values are used with sign -1.
        if (endValues != null
                && getVisibility(startValues) != View.VISIBLE) {
            startValues = endValues;
            directionMultiplier = 1;
        } else {
            directionMultiplier = -1;
        }
        int viewCenterX = getCenterX(startValues);
        int viewCenterY = getCenterY(startValues);
        Rect epicenter = transition.getEpicenter();
        final int epicenterX;
        final int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // Width and height are halved with integer division before the on-screen location and
            // translation are added.
            epicenterX = Math.round(loc[0] + (sceneRoot.getWidth() / 2) + sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + (sceneRoot.getHeight() / 2) + sceneRoot.getTranslationY());
        }

        // Distance from the view's center to the epicenter, relative to the diagonal of the scene root
        float distance = distance(viewCenterX, viewCenterY, epicenterX, epicenterY);
        float maxDistance = distance(0, 0, sceneRoot.getWidth(), sceneRoot.getHeight());
        float distanceFraction = distance / maxDistance;

        // Scale the duration (300 ms when unset) into the start delay
        long duration = transition.getDuration();
        if (duration < 0) {
            duration = 300;
        }
        // With duration 300, mMultiplier 3, sign +1 and a fraction of 0.5: 300 / 3 = 100, then 100
        // × 0.5 = 50 ms.
        return Math.round((duration * directionMultiplier / mMultiplier) * distanceFraction);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }
}
