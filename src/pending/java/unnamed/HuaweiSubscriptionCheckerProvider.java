package unnamed;

import dagger.internal.Preconditions;

public final class HuaweiSubscriptionCheckerProvider implements ObjectProvider<HuaweiSubscriptionChecker> {

	/**
	 * Arguments are forwarded in the same order, and the built checker is returned through
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static HuaweiSubscriptionChecker create(AppSettings3 settings, DualStateFlags settings2, StateQuery stateQuery, 
			SubscriptionProlongation subscriptionProlongation, AppComponent2 subscriptionPurchaseManager)
	{
		HuaweiSubscriptionChecker hsc = FeatureFactory.createHuaweiSubscriptionChecker(
				settings, 
				settings2, 
				stateQuery, 
				subscriptionProlongation, 
				subscriptionPurchaseManager);
		return Preconditions.checkNotNullFromProvides(hsc);
	}

}
