package unnamed;

public final class RouteRepositoryHolder {
    public final VisibilityState repository;

    public RouteRepositoryHolder(VisibilityState repository) {
        // Rejects a null repository. The field cannot change after construction.
        Preconditions6.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
