package unnamed;

public final  class SystemBeltRefresherProvider  implements ObjectProvider<SystemBeltRefresher> {

  /**
   * The callbacks go straight to AppHelper, and the result is wrapped by Providers.
   */
  public static SystemBeltRefresher provide(LoadCallbacks callbacks) {
   return Providers.wrap(AppHelper.createSystemBeltRefresher( callbacks));
  } }
