/*
 * A Transition that slides a view in horizontally when its visibility changes from GONE to
 * VISIBLE. this__2 and zxl both record the visibility of transitionValues.hSp in its gGv map under
 * one key. FSp compares the start and end records and builds a 0-to-1 ValueAnimator only for that
 * change, handing every other case to the superclass.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public class NavigationRailLabelTransition extends Transition {
    private static final String PROPNAME_VISIBILITY = "NavigationRailLabelVisibility";

    @Override // androidx.transition.Transition
    public void this__2(OBu transitionValues) {
        // Captures the same value as zxl, so the start and end records hold comparable entries.
        transitionValues.gGv.put(PROPNAME_VISIBILITY, Integer.valueOf(transitionValues.hSp.getVisibility()));
    }

    @Override // androidx.transition.Transition
    public void zxl(OBu transitionValues) {
        transitionValues.gGv.put(PROPNAME_VISIBILITY, Integer.valueOf(transitionValues.hSp.getVisibility()));
    }

    @Override // androidx.transition.Transition
    public Animator FSp(ViewGroup viewGroup, OBu transitionValues, OBu transitionValues2) {
        // If either record or its visibility entry is missing, the default behaviour is used.
        if (transitionValues == null || transitionValues2 == null || transitionValues.gGv.get(PROPNAME_VISIBILITY) == null || transitionValues2.gGv.get(PROPNAME_VISIBILITY) == null) {
            return super.FSp(viewGroup, transitionValues, transitionValues2);
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so only a start of GONE with an end of VISIBLE
        // gets the slide.
        if (((Integer) transitionValues.gGv.get(PROPNAME_VISIBILITY)).intValue() != 8 || ((Integer) transitionValues2.gGv.get(PROPNAME_VISIBILITY)).intValue() != 0) {
            return super.FSp(viewGroup, transitionValues, transitionValues2);
        }
        final View view = transitionValues2.hSp;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        // slides the label in from -30 px to its resting position
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The offset is -30 at fraction 0, -15 at 0.5 and 0 at 1. Translation is set only
                // inside updates.
                view.setTranslationX((1.0f - valueAnimator.getAnimatedFraction()) * (-30.0f));
            }
        });
        return ofFloat;
    }
}
