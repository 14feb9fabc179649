/*
 * Themed view model that passes its item, lifecycle owner and theme model straight to
 * BaseThemedViewModel.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DefaultLayerView extends BaseThemedViewModel
{
    public DefaultLayerView(SpeedExceedItem speedExceedItem, LifecycleOwner lifecycleowner, ThemeViewModel themeViewModel) {
        super(speedExceedItem, lifecycleowner, themeViewModel);
    }
}
