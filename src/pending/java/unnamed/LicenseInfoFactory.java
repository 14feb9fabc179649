package unnamed;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

public final class LicenseInfoFactory implements Provider2<LicenseInfoUseCase> {
  /**
   * Static factory; the use case comes from Builder.createUseCase25 and is passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static LicenseInfoUseCase create(
      LifecycleOwner context, StreetsOnlyCitiesSetting streetsOnly, ThemeViewModel themeDao) {
    return Preconditions.checkNotNullFromProvides(Builder.createUseCase25(context, streetsOnly, themeDao));
  }
}
