package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * List step of the privileged truck row; the screen hands it the navigator after creation, which
 * it passes on to the row.
 */
public class ContextBinding extends PickerViewModel {
	public ContextBinding(final LifecycleOwner bindingOwner, TruckPassageViewModel contextBinder, ThemeViewModel themeViewModel) {
		super(bindingOwner, contextBinder, themeViewModel);
	}

	public void setNavigationActions(NavigationActions navigationActions) {
		((TruckPassageViewModel) item).setCallback(navigationActions);
	}
}
