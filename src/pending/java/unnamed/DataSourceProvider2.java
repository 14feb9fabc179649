package unnamed;

public final class DataSourceProvider2 implements Provider2<DataSource> {
  public static DataSource provideCarApiContentSource(ResourceProvider resourceProvider,
      AppSchedulers schedulers) {
    // A null from createContentSource fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(Builder.createContentSource(resourceProvider, schedulers));
  }
}
