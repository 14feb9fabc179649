package unnamed;

public final class HideDetourUseCase {

  public final ItemPresenter repository;

  public HideDetourUseCase(ItemPresenter detourRepository) {
    Preconditions6.checkNotNull(detourRepository, "detourRepository");
    this.repository = detourRepository;
  }

  public final void reload() {
    repository.start();
  }
}
