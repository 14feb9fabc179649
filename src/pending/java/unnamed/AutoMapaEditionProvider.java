package unnamed;

import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import dagger.internal.Preconditions;

public final class AutoMapaEditionProvider implements ObjectProvider<AutoMapaEditionRepositoryConfig> {

	/**
	 * All five dependencies go in order to FeatureFactory; the config comes back through
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static AutoMapaEditionRepositoryConfig provide(EditionRule editionRule, AutoMapaEditionCache cache,
			EditionService editionService, McDeviceLog deviceLog, DistributorParser distributorParser) {
		return Preconditions.checkNotNullFromProvides(FeatureFactory.createAutoMapaEditionRepositoryConfig(editionRule, cache, editionService, deviceLog, distributorParser));
	}
}
