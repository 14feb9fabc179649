package unnamed;

public final class UseCaseViewModelFactory extends BaseModelViewModel<RawProvider> {
    public UseCaseViewModelFactory(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider,
            NavigationActions navigator, RawProvider rawProvider) {
        // The null checks run only after super has received the arguments. appSchedulers is not
        // checked here.
        super(appSchedulers, resourceProvider, navigator, rawProvider);

        Preconditions6.checkParameter(resourceProvider, "resourceProvider");
        Preconditions6.checkParameter(navigator, "settingsNavigator");
        Preconditions6.checkParameter(rawProvider, "useCase");
    }

    @Override
    public <T extends ClosableStore> T create(Class<T> cls) {
        Preconditions6.checkParameter(cls, "modelClass");
        // Matches when the requested class is PilotDashboardItem or one of its supertypes.
        if (cls.isAssignableFrom(PilotDashboardItem.class)) {
            ResourceAccessor accessor = resourceProvider;
            Preconditions6.checkValue(accessor, "resourceProvider");
            // By the check labels, model holds the use case, viewModel holds the schedulers and
            // repository holds the navigator.
            ItemCollection itemCollection = model;
            Preconditions6.checkValue(itemCollection, "useCase");
            ProviderRegistry registry = viewModel;
            Preconditions6.checkValue(registry, "appSchedulers");
            NavigationActions navigationActions = repository;
            Preconditions6.checkValue(navigationActions, "settingsNavigator");
            return (T) new PilotDashboardItem(accessor, itemCollection, registry, navigationActions);
        }
        // Any class that PilotDashboardItem cannot satisfy is rejected.
        throw new IllegalArgumentException("Wrong ViewModel");
    }
}
