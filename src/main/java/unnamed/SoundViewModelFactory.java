package unnamed;

import androidx.lifecycle.ViewModel;

public class SoundViewModelFactory extends AbstractViewModelFactory {
    public final MaxSpeedSoundSetting repository;
    public final NavigationActions dataSource;
    public final ResourceAccessor navigator;
    public final SoundControlPresenter logger;
    public final int maxItems;

    /**
     * The constructor parameter order differs from the MaxSpeedSoundItem argument order; logger is
     * passed second there.
     */
    public SoundViewModelFactory (ProviderRegistry registry, MaxSpeedSoundSetting repository,
        SoundControlPresenter logger, NavigationActions dataSource, ResourceAccessor navigator,
        int maxItems) {
        super (registry);
        this.repository = repository;
        this.dataSource = dataSource;
        this.navigator = navigator;
        this.logger = logger;
        this.maxItems = maxItems;
    }

    @Override
    public <T extends ViewModel> T create (Class<T> modelClass) {
        // Accepts MaxSpeedSoundItem or any of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom (MaxSpeedSoundItem.class))
            return (T) new MaxSpeedSoundItem (repository, logger, navigator, viewModel, dataSource, maxItems);
        throw new IllegalArgumentException ("Wrong ViewModel");
    }
}
