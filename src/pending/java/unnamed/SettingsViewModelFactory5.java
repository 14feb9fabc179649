package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

public class SettingsViewModelFactory5 extends AbstractViewModelFactory {

    public final ResourceAccessor context;
    public final NavigationActions settings;
    public final int kind;

    public SettingsViewModelFactory5(ProviderRegistry registry, NavigationActions settings, ResourceAccessor context, int kind) {
        super(registry);
        this.settings = settings;
        this.context = context;
        this.kind = kind;
    }

    @NonNull
    @
    Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts SettingsListViewModel or its supertypes; any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SettingsListViewModel.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
        // The unchecked cast holds because modelClass is a supertype of SettingsListViewModel.
        return (T) new SettingsListViewModel(context, viewModel, settings, kind);
    }
}
