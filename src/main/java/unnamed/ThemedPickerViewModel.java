/*
 * Adds nothing to PickerViewModel; it passes the lifecycle owner, notification bar item and theme
 * model straight through.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ThemedPickerViewModel extends PickerViewModel {
	public ThemedPickerViewModel(LifecycleOwner lifecycleOwner, SystemNotificationBarItem systemNotificationBarItem, ThemeViewModel themeViewModel) {
		super(lifecycleOwner, systemNotificationBarItem, themeViewModel);
	}
}
