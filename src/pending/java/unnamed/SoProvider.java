package unnamed;

public final class SoProvider implements ObjectProvider<Extension> {

	public static Extension get(MetadataHolder metadata) {
		// Creates the Extension from metadata and passes it through Providers.provide.
		return Providers.provide(Extension.Factory.Holder.create(metadata));
	}
}
