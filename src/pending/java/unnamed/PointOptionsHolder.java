package unnamed;

public final class PointOptionsHolder {
    public FocusedIconState repository;

    /**
     * A null argument is reported under the name pointOptionsBarRepository.
     */
    public PointOptionsHolder(FocusedIconState repository) {
        Preconditions6.checkNotNullParameter(repository, "pointOptionsBarRepository");
        this.repository = repository;
    }
}
