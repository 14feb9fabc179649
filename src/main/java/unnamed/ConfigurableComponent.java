/*
 * A settings view that passes its lifecycle owner, truck height setting and theme view model
 * unchanged to its parent view.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ConfigurableComponent extends TruckParametersSettingsView
{
	public ConfigurableComponent(LifecycleOwner lifecycleOwner, TruckHeightSetting setting, ThemeViewModel themeViewModel)
	{
		super(lifecycleOwner, setting, themeViewModel);
	}
}
