/*
 * ViewModel factory that builds only SettingsViewModel, from the resource accessor, navigator and
 * use case it holds plus the scheduler registry kept by its superclass.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModelFactory2 extends AbstractViewModelFactory {

    public final ResourceAccessor resourceProvider;
    public final NavigationActions settingsNavigator;
    public final SettingsUseCase useCase;

    public SettingsViewModelFactory2(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider, NavigationActions settingsNavigator, SettingsUseCase useCase) {
        // The super call must come first, so appSchedulers reaches the superclass constructor
        // before its null check below runs.
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.resourceProvider = resourceProvider;
        this.settingsNavigator = settingsNavigator;
        this.useCase = useCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts SettingsViewModel and any of its supertypes, such as ViewModel
        // itself, but not a subclass of it.
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            ResourceAccessor resourceAccessor = this.resourceProvider;
            NavigationActions navigationActions = this.settingsNavigator;
            SettingsUseCase settingsUseCase = this.useCase;
            // The registry comes from the inherited viewModel field and is checked under the name
            // appSchedulers.
            ProviderRegistry providerRegistry = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(providerRegistry, "appSchedulers");
            return (T) new SettingsViewModel(resourceAccessor, navigationActions, settingsUseCase, providerRegistry);
        }
        // Any class that fails the check above ends here.
        throw new IllegalArgumentException("Wrong view model");
    }
}
