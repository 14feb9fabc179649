package unnamed;

public final class ViewModelCreator
   implements Provider2<ViewModel> {
  /**
   * Calls createNextManeuversPresenter on every invocation, passing the result to
   * Wrappers.singleton.
   */
  public static ViewModel create(NextManeuversUseCase nextManeuversUseCase, RoutePreviewSwitchUseCase switchUseCase, PipRepository pipRepository, AppSettings appSettings, AppSchedulers appSchedulers) {
    return Wrappers.singleton(ViewModelBuilder.createNextManeuversPresenter(
      nextManeuversUseCase,
      switchUseCase,
      pipRepository,
      appSettings,
      appSchedulers));
  }
}
