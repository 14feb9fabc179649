package unnamed;

public final class LifecycleBoundActionFactory implements Provider2<LifecycleBoundAction> {

  /**
   * Builds the action through ViewModelFactories2 and passes the result through
   * Wrappers.checkNotNull.
   */
  public static LifecycleBoundAction create(Context4 application,
      DirtyRoadSpeedItem ballBean, ThemeViewModel eronTranslationViewModel) {
    return Wrappers.checkNotNull(ViewModelFactories2.createLifecycleBoundAction(application, ballBean, eronTranslationViewModel));
  }
}
