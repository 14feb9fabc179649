/*
 * Builds a ThemeResourceWrapper with FeatureFactory.createResourceWrapper, and Dagger's null check
 * throws on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultFactory implements ObjectProvider<ThemeResourceWrapper> {
	public static ThemeResourceWrapper create(ThemeViewModel thememusicThemeViewModel) {
		return Preconditions.checkNotNullFromProvides(FeatureFactory.createResourceWrapper(thememusicThemeViewModel));
	}

}
