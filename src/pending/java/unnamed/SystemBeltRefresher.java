package unnamed;

/**
 * Holds only the repository and passes refresh() straight through to it.
 */
public final class SystemBeltRefresher {
    public final SystemBeltRepository repository;

    public SystemBeltRefresher(SystemBeltRepository systemBeltRepository) {
        Preconditions6.checkNotNullParameter(systemBeltRepository, "systemBeltRepository");
        this.repository = systemBeltRepository;
    }

    public final void refresh() {
        this.repository.refresh();
    }
}
