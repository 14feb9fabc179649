package unnamed;

public final class FeatureServiceFactory implements ObjectProvider<FeatureService>
{
	public static FeatureService create()
	{
		return Wrappers.wrap(FeatureFactory.createFeatureService());
	}
}
