/*
 * Builds one kind of view model, SettingsDefaultsItem, through the lifecycle framework's factory
 * mechanism. The constructor null-checks its collaborators and stores them. create then builds the
 * item from the resource accessor, the inherited viewModel value, the navigator and the integer
 * type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

public final class SettingsViewModelFactory9 extends AbstractViewModelFactory {

    public final ResourceAccessor resourceProvider;
    public final NavigationActions settingsNavigator;

    /**
     * Passed unchanged into every SettingsDefaultsItem built here; as a primitive it needs no null
     * check.
     */
    public final int viewModelType;

    public SettingsViewModelFactory9(ProviderRegistry appSchedulers,
                                     ResourceAccessor resourceProvider,
                                     NavigationActions settingsNavigator,
                                     int viewModelType) {
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(settingsNavigator, "settingsNavigator");
        this.resourceProvider = resourceProvider;
        this.settingsNavigator = settingsNavigator;
        this.viewModelType = viewModelType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom accepts SettingsDefaultsItem and any of its supertypes, so a request
        // for ViewModel.class also yields a SettingsDefaultsItem, while a request for a subclass
        // reaches the exception.
        if (modelClass.isAssignableFrom(SettingsDefaultsItem.class)) {
            return (T) new SettingsDefaultsItem(resourceProvider, viewModel, settingsNavigator, viewModelType);
        } else {
            throw new IllegalArgumentException("Wrong ViewModel");
        }
    }
}
