/*
 * Appends entry animators to a caller's list: a fade from a given alpha to opaque, and a slide-in
 * that fades from zero while rising from half the parent's measured height.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ListAnimations {

    public static void addSlideIn(List<Animator> animators, View view, RecyclerView parent) {
        addFadeIn(animators, view, 0);

        animators.add(ObjectAnimator.ofFloat(view, "translationY", parent.getMeasuredHeight() >> 1, 0));
    }

    public static void addFadeIn(List<Animator> animators, View view, float start) {
        // The view is set fully transparent before the animator is added.
        view.setAlpha(0f);

        animators.add(ObjectAnimator.ofFloat(view, "alpha", start, 1f));
    }
}
