package unnamed;

public final class DecodedResultCreator implements ObjectProvider<DecodedResult> {
	/**
	 * Calls the factory on each call and passes its result through Providers.of.
	 */
	public static DecodedResult create(PreferenceStore4 settings, ResourceAccessor resources) {
		return Providers.of(ComponentFactory5.createDecodedResult(settings, resources));
	}
}
