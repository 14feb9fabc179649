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
        // Accepts SettingsViewModel5 or its supertypes; any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SettingsViewModel5.class)) {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
        // The unchecked cast holds because modelClass is a supertype of SettingsViewModel5.
        return (T) new SettingsViewModel5(context, viewModel, settings, kind);
    }
}
