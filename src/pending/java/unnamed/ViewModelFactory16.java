/*
 * ViewModel factory that builds SpeedLimitWarningSetting from the inherited resource provider,
 * repository, model and navigation actions plus the extra settings object. Any other requested
 * class is rejected.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory16 extends BaseModelViewModel<SoundSpeedLimitSetting> {
    public final SoundSpeedLimitWarningSetting settings;

    public ViewModelFactory16(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, NavigationActions navigationActions, SoundSpeedLimitSetting model,
                              SoundSpeedLimitWarningSetting settings) {
        super(providerRegistry, resourceAccessor, navigationActions, model);
        this.settings = settings;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes for SpeedLimitWarningSetting and for any of its supertypes, including
        // ViewModel itself. Anything else throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SpeedLimitWarningSetting.class)) {
            return (T)new SpeedLimitWarningSetting(resourceProvider, repository, model, settings, navigationActions);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}
