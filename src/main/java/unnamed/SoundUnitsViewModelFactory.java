/*
 * Builds the SoundUnitsSetting view model from the dependencies captured by the constructor. It
 * passes the registry kept by the superclass as viewModel. Each create call makes a new instance,
 * and each new instance subscribes to the sequence setting's flow.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SoundUnitsViewModelFactory extends AbstractViewModelFactory {
    public final ResourceAccessor resources;
    public final NavigationActions navigationActions;
    public final FirstCommandSoundSetting firstCommandSoundSetting;
    public final DecodedResult sequenceEnabledSetting;

    public SoundUnitsViewModelFactory(ProviderRegistry viewModel,
                                      ResourceAccessor resources,
                                      NavigationActions navigationActions,
                                      FirstCommandSoundSetting firstCommandSoundSetting,
                                      DecodedResult sequenceEnabledSetting) {
        super(viewModel);
        this.resources = resources;
        this.navigationActions = navigationActions;
        this.firstCommandSoundSetting = firstCommandSoundSetting;
        this.sequenceEnabledSetting = sequenceEnabledSetting;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also holds when the requested class is a supertype of
        // SoundUnitsSetting, such as ViewModel, so such a request gets a SoundUnitsSetting too.
        // Any other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(SoundUnitsSetting.class))
            return (T) new SoundUnitsSetting(resources, navigationActions, firstCommandSoundSetting, sequenceEnabledSetting, viewModel);

        throw new IllegalArgumentException("Wrong ViewModel");
    }

}
