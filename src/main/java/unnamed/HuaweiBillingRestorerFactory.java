/*
 * Static provider method that builds a HuaweiBillingRestorer through FeatureFactory.
 * Preconditions.checkNotNullFromProvides turns a null result into an exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class HuaweiBillingRestorerFactory implements ObjectProvider<HuaweiBillingRestorer> {

    public static HuaweiBillingRestorer create(
            AppComponent2 environmentConfig, DualStateFlags huaweiPurchaseHistoryLogger) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideHuaweiBillingRestorer(environmentConfig, huaweiPurchaseHistoryLogger));
    }
}
