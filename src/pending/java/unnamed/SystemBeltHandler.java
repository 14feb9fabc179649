package unnamed;

public final class SystemBeltHandler {
    public final LoadCallbacks repository;

    public SystemBeltHandler(LoadCallbacks systemBeltRepository) {
        // The repository must be non-null. It is checked under the name systemBeltRepository.
        Preconditions6.checkNotNull(systemBeltRepository, "systemBeltRepository");
        this.repository = systemBeltRepository;
    }

    public final void refreshSystemBelt() {
        repository.cancel();
    }
}
