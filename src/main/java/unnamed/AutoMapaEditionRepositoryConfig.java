/*
 * Immutable bundle of an EditionRule, an AutoMapaEditionCache, an EditionService, a McDeviceLog
 * and a DistributorParser. The constructor rejects nulls, and equals, hashCode and toString all
 * cover the same five fields in the same order.
 */
package unnamed;

import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import kotlin.jvm.internal.Intrinsics;

public final class AutoMapaEditionRepositoryConfig {
    public final EditionRule editionRule;
    public final AutoMapaEditionCache cache;
    public final EditionService service;
    public final McDeviceLog mcDeviceLog;
    public final DistributorParser licenseSourceMapper;

    public AutoMapaEditionRepositoryConfig(EditionRule editionRule,
                                           AutoMapaEditionCache cache,
                                           EditionService service,
                                           McDeviceLog mcDeviceLog,
                                           DistributorParser licenseSourceMapper) {
        // Each check throws and names the null parameter, so no field can be null; hashCode relies
        // on this by calling hashCode on every field directly.
        Intrinsics.checkNotNullParameter(editionRule, "editionRule");
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(mcDeviceLog, "mcDeviceLog");
        Intrinsics.checkNotNullParameter(licenseSourceMapper, "licenseSourceMapper");

        this.editionRule = editionRule;
        this.cache = cache;
        this.service = service;
        this.mcDeviceLog = mcDeviceLog;
        this.licenseSourceMapper = licenseSourceMapper;
    }

    public final EditionRule getEditionRule() {
        return editionRule;
    }

    public final AutoMapaEditionCache getCache() {
        return cache;
    }

    public final EditionService getService() {
        return service;
    }

    public final McDeviceLog getMcDeviceLog() {
        return mcDeviceLog;
    }

    public final DistributorParser getLicenseSourceMapper() {
        return licenseSourceMapper;
    }

    /**
     * Two configs are equal only when all five field pairs are equal by their own equals, checked
     * in field order and stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        //noinspection SimplifiableIfStatement
        if (!(other instanceof AutoMapaEditionRepositoryConfig)) return false;

        AutoMapaEditionRepositoryConfig config = (AutoMapaEditionRepositoryConfig) other;
        return Intrinsics.areEqual(editionRule, config.editionRule) &&
                Intrinsics.areEqual(cache, config.cache) &&
                Intrinsics.areEqual(service, config.service) &&
                Intrinsics.areEqual(mcDeviceLog, config.mcDeviceLog) &&
                Intrinsics.areEqual(licenseSourceMapper, config.licenseSourceMapper);
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31, over the same fields equals
     * compares, so equal configs get equal hashes; int overflow just wraps.
     */
    @Override
    public int hashCode() {
        int result = editionRule.hashCode();
        result = 31 * result + cache.hashCode();
        result = 31 * result + service.hashCode();
        result = 31 * result + mcDeviceLog.hashCode();
        result = 31 * result + licenseSourceMapper.hashCode();
        return result;
    }

    /**
     * Renders every field through its own toString, in declaration order.
     */
    @Override
    public String toString() {
        return "AutoMapaEditionRepositoryConfig(editionRule=" + editionRule
                + ", cache=" + cache
                + ", service=" + service
                + ", mcDeviceLog=" + mcDeviceLog
                + ", licenseSourceMapper=" + licenseSourceMapper + ")";
    }
}
