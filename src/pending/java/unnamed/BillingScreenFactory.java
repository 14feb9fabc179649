/*
 * Builds a BillingScreen by passing its four arguments in order to
 * _AppRegistry.INSTANCE.createBillingScreen; a null result makes checkNotNullFromProvides throw.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BillingScreenFactory implements Provider2<BillingScreen> {

  public static BillingScreen create(BillingConfig aBillingConfig,
      RequestRegistry aRequestRegistry, BillingNavigator aBillingNavigator,
      ClockOffset aClockOffset) {
    return Preconditions.checkNotNullFromProvides(_AppRegistry.INSTANCE.createBillingScreen(aBillingConfig, aRequestRegistry, aBillingNavigator, aClockOffset));
  }
}
