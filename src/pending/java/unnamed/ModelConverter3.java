/*
 * Builds a MenuModel through FeatureFactory and fails fast if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelConverter3 implements ObjectProvider<MenuModel> {
	public static MenuModel convert(ResourceAccessor resources, ProviderRegistry registry) {
		return Preconditions.checkNotNullFromProvides(FeatureFactory.create(resources, registry));
	}
}
