/*
 * An abstract contract for transition animation: subclasses give a duration for a scene change,
 * the property names they track, and a hook that receives the values when a transition starts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public abstract class TransitionAnimator {
   public abstract long getTransitionDuration(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);

   @SuppressLint("NullableCollection")
   public abstract String[] getTransitionProperties();

   public abstract void onTransitionStart(TransitionValues values);
}
