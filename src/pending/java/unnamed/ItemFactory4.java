package unnamed;

/**
 * Wraps the view model built by ViewModelFactories in a provider.
 */
public final class ItemFactory4 implements ObjectProvider<CounterViewModel> {

    public static CounterViewModel create(LifecycleOwner lifecycleOwner, RemoveMapCloudAccountItem removeMapCloudAccountItem, ThemeViewModel themeViewModel) {
        return Providers.of(ViewModelFactories.createCounterViewModel(lifecycleOwner, removeMapCloudAccountItem, themeViewModel));
    }
}
