/*
 * Adds nothing of its own; the constructor passes the lifecycle owner and both collaborators to
 * PickerViewModel in the same order.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class BaseNavigationPresenter extends PickerViewModel {

    public BaseNavigationPresenter(LifecycleOwner lifecycleOwner, AlwaysUseSpeakerItem triggerEvent, ThemeViewModel triggerDesiredMenuLockChanged) {
        super(lifecycleOwner, triggerEvent, triggerDesiredMenuLockChanged);
    }

}
