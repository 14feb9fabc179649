/*
 * PickerViewModel subclass that adds nothing; its constructor passes the lifecycle owner, params
 * and theme view model straight up.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class LegacyAdapter extends PickerViewModel {

	public LegacyAdapter(LifecycleOwner lifecycleOwner, Params params, ThemeViewModel themeViewModel) {
		super(lifecycleOwner, params, themeViewModel);
	}
}
