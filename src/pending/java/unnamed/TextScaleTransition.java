/*
 * Animates a TextView's scale between two transition states. Both capture hooks store the view's
 * scaleX under the key android:textscale:scale. FSp reads that value from the start and end maps
 * and animates the end view from one value to the other. Only TextViews are captured or animated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import java.util.Map;
import androidx.transition.TransitionValues;

public class TextScaleTransition extends Transition {

    private void captureTextScale(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            transitionValues.values.put("android:textscale:scale", ((TextView) view).getScaleX());
        }
    }

    @Override
    public Animator FSp(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        float endScale;
        float startScale;

        // Without TextViews on both sides there is nothing to animate, and returning null leaves
        // the change without an animator.
        if (startValues == null || endValues == null || !(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
            return null;
        }
        final TextView view = (TextView) endValues.view;
        Map<String, Object> startValuesMap = startValues.values;
        Map<String, Object> endValuesMap = endValues.values;
        if (startValuesMap.get("android:textscale:scale") != null) {
            startScale = ((Float) startValuesMap.get("android:textscale:scale")).floatValue();
        } else {
            // A state with no recorded scale is treated as unscaled, 1.0.
            startScale = 1.0f;
        }
        if (endValuesMap.get("android:textscale:scale") != null) {
            endScale = ((Float) endValuesMap.get("android:textscale:scale")).floatValue();
        } else {
            endScale = 1.0f;
        }
        // Equal scales, such as 1.0 on both sides, need no animator.
        if (startScale == endScale) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat( startScale, endScale);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = ((Float) animation.getAnimatedValue()).floatValue();
                // One value drives both axes, so the Y scale follows the captured X scale; for
                // example, going from 1.0 to 1.5 enlarges the text evenly.
                view.setScaleX(factor);
                view.setScaleY(factor);
            }
        });
        return animator;
    }

    @Override // androidx.transition.Transition
    public void this__2(TransitionValues transitionValues) {
        captureTextScale(transitionValues);
    }

    @Override // androidx.transition.Transition
    public void zxl(TransitionValues transitionValues) {
        captureTextScale(transitionValues);
    }
}
