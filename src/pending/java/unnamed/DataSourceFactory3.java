package unnamed;

public final class DataSourceFactory3 implements ObjectProvider<DataSourceHolder> {
    /**
     * Builds the use case from the three inputs and returns it through Providers.get.
     */
    public static DataSourceHolder create(LifecycleOwner useCase, MaxVolumeSetting context, ThemeViewModel settings) {
        return Providers.get(ComponentFactory8.createUseCase15(useCase, context, settings));
    }
}
