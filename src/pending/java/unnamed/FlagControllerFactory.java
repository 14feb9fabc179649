package unnamed;

import dagger.internal.Preconditions;

public final class FlagControllerFactory implements ObjectProvider<FlagController>
{
	public static FlagController create(FlagSource source)
	{
		return Preconditions.checkNotNullFromProvides(FeatureFactory.createFlagController(source));
	}
}
