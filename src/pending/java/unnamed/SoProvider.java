package unnamed;

import dagger.internal.Preconditions;

public final class SoProvider implements ObjectProvider<Extension> {

	public static Extension get(MetadataHolder metadata) {
		// Creates the Extension from metadata and passes it through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(Extension.Factory.Holder.create(metadata));
	}
}
