/*
 * A PickerViewModel backed by a RouteViewModel; the constructor only forwards its three arguments
 * unchanged to the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DisplaySettingItem extends PickerViewModel {

	public DisplaySettingItem(
		final LifecycleOwner lifecycleOwner,
		final RouteViewModel routeViewModel,
		final ThemeViewModel themeViewModel
	) {
		super(lifecycleOwner, routeViewModel, themeViewModel);
	}
}
