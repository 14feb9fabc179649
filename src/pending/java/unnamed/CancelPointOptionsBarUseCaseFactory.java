package unnamed;

public final class CancelPointOptionsBarUseCaseFactory
    implements Provider2<CancelPointOptionsBarUseCase> {
  public static CancelPointOptionsBarUseCase provide(
      PointOptionsBarRepository mapPointsBarRepository) {
    return Wrappers.checkNotNull(
        AppHelper.createCancelPointOptionsBarUseCase(mapPointsBarRepository));
  }
}
