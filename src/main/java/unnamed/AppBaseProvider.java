/*
 * Exposes a static provider method that builds the AnalyticsOptInController through FeatureFactory
 * and rejects a null result.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import dagger.internal.Preconditions;

public final class AppBaseProvider implements ObjectProvider<AnalyticsOptInController> {
  /**
   * Supplies FeatureFactory's AnalyticsOptInController after Preconditions.checkNotNullFromProvides.
   */
  public static AnalyticsOptInController provide(
      PreferenceStore4 preferenceStore4, AppBase appBase) {
    // checkNotNullFromProvides throws NullPointerException when the factory returns null.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.provideCrashReportingController(preferenceStore4, appBase));
  }
}
