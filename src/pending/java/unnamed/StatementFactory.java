/*
 * Builds the automatic night mode option use case through ComponentFactory5 from a preference
 * store and resource accessor, throwing if it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class StatementFactory implements ObjectProvider<AutomaticNightModeOptionUseCase> {
	public static AutomaticNightModeOptionUseCase create(PreferenceStore4 store4, ResourceAccessor resourceAccessor) {
		return Preconditions.checkNotNullFromProvides(ComponentFactory5.createUseCase(store4, resourceAccessor));
	}
}
