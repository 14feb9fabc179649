/*
 * State object whose enter, exit and update hooks do nothing. updateVisibility reads the view's
 * visibility and switches the holder's state accordingly.
 */
package unnamed;

import android.view.View;

public class VisibilityUpdater extends BaseState {

  public VisibilityUpdater(ViewStateHolder viewStateHolder) {
    super(viewStateHolder);
  }

  @Override
  public void onEnter() {

  }

  @Override
  public void onExit() {

  }

  @Override
  public void onUpdate() {

  }

  @Override
  public void updateVisibility() {
    int visibility = viewStateHolder.getView().getVisibility();
    // INVISIBLE selects the pressed state and VISIBLE selects the disabled state. GONE and any
    // other value fall through to the focused state.
    switch (visibility) {
      case View.INVISIBLE: {
        viewStateHolder.setState(viewStateHolder.getPressedState());
        break;
      }
      case View.VISIBLE: {
        viewStateHolder.setState(viewStateHolder.getDisabledState());
        break;
      }
      case View.GONE:
      default: {
        viewStateHolder.setState(viewStateHolder.getFocusedState());
        break;
      }
    }
  }
}
