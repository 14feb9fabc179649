package unnamed;

public final class FlagControllerFactory implements ObjectProvider<FlagController>
{
	public static FlagController create(FlagSource source)
	{
		return Wrappers.wrap(FeatureFactory.createFlagController(source));
	}
}
