/*
 * Supplies an AppComponent2 from FeatureFactory, throwing if that provider returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentSupplier implements ObjectProvider<AppComponent2> {
  public static AppComponent2 create() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.provideHuaweiPurchaseManager());
  }
}
