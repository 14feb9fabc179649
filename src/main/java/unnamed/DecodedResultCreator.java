package unnamed;

import dagger.internal.Preconditions;

public final class DecodedResultCreator implements ObjectProvider<DecodedResult> {
	/**
	 * Calls the factory on each call and passes its result through Preconditions.checkNotNullFromProvides.
	 */
	public static DecodedResult create(PreferenceStore4 settings, ResourceAccessor resources) {
		return Preconditions.checkNotNullFromProvides(ComponentFactory5.createDecodedResult(settings, resources));
	}
}
