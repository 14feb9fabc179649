/*
 * Wraps an ItemPresenter and forwards each reload to its start method. The constructor rejects a
 * null presenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HideDetourUseCase {

  public final ItemPresenter repository;

  public HideDetourUseCase(ItemPresenter detourRepository) {
    Intrinsics.checkNotNull(detourRepository, "detourRepository");
    this.repository = detourRepository;
  }

  public final void reload() {
    repository.start();
  }
}
