/*
 * Provider whose static get returns FeatureFactory's instance and throws if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultProviderModule implements ObjectProvider<EmptyMarker9> {
	public static EmptyMarker9 get() {
		return Preconditions.checkNotNullFromProvides(FeatureFactory.createInstance());
	}
}
