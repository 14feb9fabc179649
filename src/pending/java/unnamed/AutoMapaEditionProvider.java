package unnamed;

import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;

public final class AutoMapaEditionProvider implements ObjectProvider<AutoMapaEditionRepositoryConfig> {

	/**
	 * All five dependencies go in order to FeatureFactory; the config comes back through
	 * Providers.of.
	 */
	public static AutoMapaEditionRepositoryConfig provide(EditionRule editionRule, AutoMapaEditionCache cache,
			EditionService editionService, McDeviceLog deviceLog, DistributorParser distributorParser) {
		return Providers.of(FeatureFactory.createAutoMapaEditionRepositoryConfig(editionRule, cache, editionService, deviceLog, distributorParser));
	}
}
