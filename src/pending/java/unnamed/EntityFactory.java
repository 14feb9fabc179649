package unnamed;

public final class EntityFactory implements ObjectProvider<DataSourcePresenter> {
    /**
     * Builds the presenter from the given dependencies, passed through Providers.wrap.
     */
    public static DataSourcePresenter create(LifecycleHolder lifecycleHolder, SavedStateStore savedStateStore, ThemeViewModel themeViewModel) {
        return Providers.wrap(ComponentFactory8.createDataSourcePresenter(lifecycleHolder, savedStateStore, themeViewModel));
    }
}
