package unnamed;

public final class LicenseInfoFactory implements Provider2<LicenseInfoUseCase> {
  /**
   * Static factory; the use case comes from Builder.createUseCase25 and is passed through
   * Wrappers.provide.
   */
  public static LicenseInfoUseCase create(
      Context4 context, StreetsOnlyCitiesSetting streetsOnly, ThemeViewModel themeDao) {
    return Wrappers.provide(Builder.createUseCase25(context, streetsOnly, themeDao));
  }
}
