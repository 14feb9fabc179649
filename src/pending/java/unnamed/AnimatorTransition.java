/*
 * ViewStateHolder that keeps two Animator objects from construction and returns them from the show
 * and hide animator hooks, then applies the starting visibility.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class AnimatorTransition extends ViewStateHolder {

    public Animator enterAnimator;
    public Animator exitAnimator;

    public AnimatorTransition(View view, Animator enter, Animator exit, boolean startVisible) {
        super(view, startVisible);
        enterAnimator = enter;
        exitAnimator = exit;
        // setVisible runs only after both animators are assigned, so both fields are set before it
        // is called.
        setVisible(startVisible);
    }

    @Override
    public Animator createShowAnimator() {
        return exitAnimator;
    }

    @Override
    public Animator createHideAnimator() {
        return enterAnimator;
    }
}
