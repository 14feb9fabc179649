/*
 * Creates a CancelPointOptionsBarUseCase around the given repository through AppHelper, and throws
 * when the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CancelPointOptionsBarUseCaseFactory
    implements Provider2<CancelPointOptionsBarUseCase> {
  public static CancelPointOptionsBarUseCase provide(
      PointOptionsBarRepository mapPointsBarRepository) {
    return Preconditions.checkNotNullFromProvides(
        AppHelper.createCancelPointOptionsBarUseCase(mapPointsBarRepository));
  }
}
