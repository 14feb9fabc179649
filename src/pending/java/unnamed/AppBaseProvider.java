package unnamed;

import pl.galnovex.common.AppBase;

public final class AppBaseProvider implements ObjectProvider<AnalyticsOptInController> {
  /**
   * Supplies EvaluatorFactory's AnalyticsOptInController after Providers.requireNonNull.
   */
  public static AnalyticsOptInController provide(
      PreferenceStore4 preferenceStore4, AppBase appBase) {
    return Providers.requireNonNull(EvaluatorFactory.createAnalyticsOptInController(preferenceStore4, appBase));
  }
}
