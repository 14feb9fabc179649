/*
 * Holds a view and a fixed set of state objects, each built with this holder, and forwards hide,
 * show and start to whichever state is current. setState makes a state current and calls its
 * attach; setVisible picks the shown or hidden state. Subclasses supply the show and hide
 * animators.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public abstract class ViewStateHolder {
    public final View view;
    /**
     * Every state object is created during construction and receives this before any subclass
     * constructor body runs.
     */
    public VisibilityUpdater hiddenState = new VisibilityUpdater(this);
    public StateView shownState = new StateView(this);
    public ArkStateHandler pressedState = new ArkStateHandler(this);
    public ActionHandler focusedState = new ActionHandler(this);
    public DisabledHandler disabledState = new DisabledHandler(this);
    public AnimatorFadeTask selectedState = new AnimatorFadeTask(this);
    public AnimatedTransition checkedState = new AnimatedTransition(this);
    public AnimatedTransition2 activatedState = new AnimatedTransition2(this);
    /**
     * Null until setState or setVisible is called. hide, show and start dereference it, so one of
     * those calls must come first.
     */
    public BaseState currentState;

    public ViewStateHolder(View view, boolean forceAnimation) {
        this.view = view;
    }

    public void hide() {
        currentState.hide();
    }

    public abstract Animator createHideAnimator();

    public ActionHandler getFocusedState() {
        return focusedState;
    }

    public View getView() {
        return view;
    }

    public void show() {
        currentState.show();
    }

    public AnimatorFadeTask getSelectedState() {
        return selectedState;
    }

    public abstract Animator createShowAnimator();

    public void start() {
        currentState.activate();
    }

    public AnimatedTransition2 getActivatedState() {
        return activatedState;
    }

    public AnimatedTransition getCheckedState() {
        return checkedState;
    }

    public ArkStateHandler getPressedState() {
        return pressedState;
    }

    public void setState(BaseState baseState) {
        // The state becomes current before attach runs, so attach already sees it as current.
        currentState = baseState;
        baseState.attach();
    }

    public DisabledHandler getDisabledState() {
        return disabledState;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setState(shownState);
        } else {
            setState(hiddenState);
        }
    }
}
