/*
 * Moves the view to its activated state on forward and to its focused state on back. Cancel does
 * nothing, and retry calls transitionTo with 4.
 */
package unnamed;

public class ViewStateHandler extends BaseState {
    public ViewStateHandler(ViewStateHolder viewStateHolder) {
        super(viewStateHolder);
    }

    @Override public void onForward() {
        view.setState(view.getActivatedState());
    }

    @Override public void onBack() {
        view.setState(view.getFocusedState());
    }

    @Override public void onCancel() {
    }

    @Override public void onRetry() {
        transitionTo(4);
    }
}
