/*
 * Provides a FlagController built by FeatureFactory from a FlagStore, failing if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FlagControllerFactory implements ObjectProvider<FlagController>
{
	public static FlagController create(FlagStore source)
	{
		return Preconditions.checkNotNullFromProvides(FeatureFactory.provideFlagController(source));
	}
}
