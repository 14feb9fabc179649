package unnamed;

/**
 * Holds one repository; the constructor rejects null.
 */
public final class RepositoryHolder {
    public final VisibilityState repository;

    public RepositoryHolder(VisibilityState repository) {
        Preconditions6.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
