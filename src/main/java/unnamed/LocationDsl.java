/*
 * Passes its lifecycle owner, settings item and view model unchanged to BaseCommand and adds no
 * behaviour.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class LocationDsl extends BaseCommand {
    public LocationDsl(LifecycleOwner context, MapCloudSettingsItem item, ThemeViewModel viewModel) {
        super(context, item, viewModel);
    }
}
