/*
 * Holds one show animator and one hide animator for a view, and returns those same instances
 * whenever the parent state holder asks for an enter or exit animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public class ViewAnimatorPair extends AnimationStateHolder
{

	public Animator showAnimator;
	public Animator hideAnimator;

	public ViewAnimatorPair(View mView, Animator showAnimator, Animator hideAnimator, boolean initShown)
	{
		super(mView);
		this.showAnimator = showAnimator;
		this.hideAnimator = hideAnimator;
		initState(initShown);
	}

	@Override
	public Animator createEnterAnimator() {return showAnimator;}

	@Override
	public Animator createExitAnimator() {return hideAnimator;}
}
