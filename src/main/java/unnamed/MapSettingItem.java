/*
 * A PickerViewModel fed by a MapScale3DThirdItem; the constructor passes lifecycle owner, item and
 * theme view model straight to the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class MapSettingItem extends PickerViewModel {

	public MapSettingItem(
		final LifecycleOwner lifecycleOwner,
		final MapScale3DThirdItem mapScale3DThirdItem,
		final ThemeViewModel themeViewModel
	) {
		super(lifecycleOwner, mapScale3DThirdItem, themeViewModel);
	}
}
