/*
 * Creates a StreetsOnlyCitiesSetting from the four values stored at construction plus the
 * superclass's viewModel, and rejects any other requested type.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory26 extends AbstractViewModelFactory {
    public final ResourceAccessor repository;
    public final NavigationActions dataSource;
    public final SettingsSource2 dispatcher;
    public final int mode;

    public ViewModelFactory26(ProviderRegistry registry,
            ResourceAccessor repository,
            NavigationActions dataSource,
            SettingsSource2 dispatcher,
            int mode) {
        super(registry);
        this.repository = repository;
        this.dataSource = dataSource;
        this.dispatcher = dispatcher;
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> type) {
        // isAssignableFrom matches StreetsOnlyCitiesSetting itself or any of its supertypes; each
        // call builds a new instance, with mode passed through unchanged.
        if (type.isAssignableFrom(StreetsOnlyCitiesSetting.class)) {
            // viewModel (the registry) comes from the superclass, and the argument order differs from the field
            // order.
            return (T) new StreetsOnlyCitiesSetting(
                    repository, dispatcher, viewModel, dataSource, mode);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}
