/*
 * A factory that creates only SoundSequenceThirdCommandSetting, from the resource provider,
 * repository, model and view model it inherits.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory5 extends BaseModelViewModel<SettingsModel> {
    public ViewModelFactory5(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, NavigationActions navigationActions, SettingsModel model) {
        super(providerRegistry, resourceAccessor, navigationActions, model);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom accepts the class itself or any supertype, so asking for ViewModel also
        // returns a new instance; any other class throws.
        if (cls.isAssignableFrom(SoundSequenceThirdCommandSetting.class)) {
            return (T) new SoundSequenceThirdCommandSetting(this.resourceProvider, this.repository, this.model, this.viewModel);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
