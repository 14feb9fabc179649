/*
 * ViewModel factory that builds only the POI sound settings item, passing it the resource
 * provider, repository, model and navigator held by the base class; any other class throws
 * IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AutoViewModelFactory extends BaseModelViewModel<ActiveCommandPoiSetting> {
    public AutoViewModelFactory(
            ProviderRegistry appSchedulers,
            ResourceAccessor resourceProvider,
            NavigationActions bluetoothController,
            ActiveCommandPoiSetting activeCommandPoiSetting) {
        super(appSchedulers, resourceProvider, bluetoothController, activeCommandPoiSetting);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True when modelClass is that item class or one of its supertypes.
        if (modelClass.isAssignableFrom(PoiSoundSettingsItem.class)) {
            return (T) new PoiSoundSettingsItem(this.resourceProvider, this.repository, this.model, this.navigator);
        } else {
            throw new IllegalArgumentException("Wrong view model");
        }
    }
}
