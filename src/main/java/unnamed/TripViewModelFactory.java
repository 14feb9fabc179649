/*
 * Builds KeepScreenOnItem view models from the stored navigator, event sink, data source and mode,
 * plus the inherited viewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class TripViewModelFactory extends AbstractViewModelFactory {

    public final NavigationActions dataSource;
    public final ResourceAccessor navigator;
    public final KeepScreenOnSetting eventSink;
    public final int mode;

    public TripViewModelFactory(ProviderRegistry registry, NavigationActions dataSource, ResourceAccessor navigator, KeepScreenOnSetting eventSink, int mode) {
        super(registry);
        this.dataSource = dataSource;
        this.navigator = navigator;
        this.eventSink = eventSink;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> paramClass) {
        // Only KeepScreenOnItem or one of its supertypes passes this check; a request for any
        // other class throws IllegalArgumentException.
        if (!paramClass.isAssignableFrom(KeepScreenOnItem.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
        // The unchecked cast holds because the requested class was just shown to accept a
        // KeepScreenOnItem.
        return (T) new KeepScreenOnItem(navigator, eventSink, viewModel, dataSource, mode);
    }

}
