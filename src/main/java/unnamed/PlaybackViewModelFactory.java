package unnamed;

import androidx.lifecycle.ViewModel;
import pl.galnovex.common.androidauto.services.AndroidAutoService;

public class PlaybackViewModelFactory<U extends ItemCollection & FlowProvider> extends AbstractViewModelFactory {
    public final VoidAction navigator;
    public final NavigationActions preferences;
    public final AndroidAutoService serviceConnector;
    public final NamedItem2 router;
    public final U viewModel2;

    public PlaybackViewModelFactory(ProviderRegistry providerRegistry, U viewModel2, NamedItem2 namedItem2, VoidAction voidAction, NavigationActions navigationActions, AndroidAutoService androidAutoService) {
        super(providerRegistry);
        this.viewModel2 = viewModel2;
        this.router = namedItem2;
        this.navigator = voidAction;
        this.preferences = navigationActions;
        this.serviceConnector = androidAutoService;
    }

    @Override // unnamed.AbstractViewModelFactory
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts supertypes of SettingsItemViewModel, so asking for a base
        // class still yields a SettingsItemViewModel. Unrelated classes throw.
        if (!cls.isAssignableFrom(SettingsItemViewModel.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }
        // The unchecked cast holds because cls was just shown to be SettingsItemViewModel or one of
        // its supertypes.
        return (T) new SettingsItemViewModel<>(this.viewModel2, this.router, this.viewModel, this.navigator, this.preferences, this.serviceConnector);
    }
}
