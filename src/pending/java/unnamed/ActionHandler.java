/*
 * State that, through its holder, switches to the activated state on start and the pressed state
 * on stop, and calls transitionTo(8) on destroy; onCreate does nothing.
 */
package unnamed;

public class ActionHandler extends BaseState {

    public ActionHandler(final ViewStateHolder viewStateHolder) {
        super(viewStateHolder);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        stateHolder.setState(stateHolder.getActivatedState());
    }

    @Override
    public void onStop() {
        stateHolder.setState(stateHolder.getPressedState());
    }

    @Override
    public void onDestroy() {
        transitionTo(8);
    }

}
