package unnamed;

public final class ResultFactory implements ObjectProvider<ThemeResourceWrapper> {
	public static ThemeResourceWrapper create(ThemeViewModel thememusicThemeViewModel) {
		// Builds the wrapper through FeatureFactory; this factory keeps no state.
		return Providers.of(FeatureFactory.createResourceWrapper(thememusicThemeViewModel));
	}

}
