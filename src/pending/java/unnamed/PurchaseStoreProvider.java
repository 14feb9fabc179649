/*
 * Dagger provider whose static provide method returns FeatureFactory.createPurchaseStore() after
 * Dagger's non-null check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PurchaseStoreProvider implements ObjectProvider<PurchaseStore> {
  public static PurchaseStore provide() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createPurchaseStore());
  }
}
