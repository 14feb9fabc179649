/*
 * Returns a SystemBeltRefresher from AppHelper; checkNotNullFromProvides throws if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final  class SystemBeltRefresherProvider  implements ObjectProvider<SystemBeltRefresher> {

  public static SystemBeltRefresher provide(LoadCallbacks callbacks) {
   return Preconditions.checkNotNullFromProvides(AppHelper.createSystemBeltRefresher( callbacks));
  } }
