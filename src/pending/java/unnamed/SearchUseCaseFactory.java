package unnamed;

public final class SearchUseCaseFactory implements Provider2<SearchUseCase> {
    public static SearchUseCase create(SearchRepository repo, fYk dispatcher) {
        return Providers.provide(FeatureFactory.createSearchUseCase(repo, dispatcher));
    }
}
