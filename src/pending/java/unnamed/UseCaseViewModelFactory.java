/*
 * ViewModel factory that builds PilotDashboardItem from the schedulers, resource provider,
 * navigator and use case given to the constructor and read back through inherited fields. create
 * checks each of the four before use and rejects any other requested class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class UseCaseViewModelFactory extends BaseModelViewModel<RawProvider> {
    public UseCaseViewModelFactory(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider,
            NavigationActions navigator, RawProvider rawProvider) {
        super(appSchedulers, resourceProvider, navigator, rawProvider);

        // These checks run after super, so the base constructor has already received the
        // arguments; appSchedulers is not checked here.
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(navigator, "settingsNavigator");
        Intrinsics.checkNotNullParameter(rawProvider, "useCase");
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // isAssignableFrom accepts PilotDashboardItem and any class or interface it extends or
        // implements; a request for a subclass of it falls through to the exception.
        if (cls.isAssignableFrom(PilotDashboardItem.class)) {
            ResourceAccessor accessor = resourceProvider;
            Intrinsics.checkNotNull(accessor, "resourceProvider");
            ItemCollection itemCollection = model;
            Intrinsics.checkNotNull(itemCollection, "useCase");
            ProviderRegistry registry = viewModel;
            Intrinsics.checkNotNull(registry, "appSchedulers");
            NavigationActions navigationActions = repository;
            Intrinsics.checkNotNull(navigationActions, "settingsNavigator");
            return (T) new PilotDashboardItem(accessor, itemCollection, registry, navigationActions);
        }
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}
