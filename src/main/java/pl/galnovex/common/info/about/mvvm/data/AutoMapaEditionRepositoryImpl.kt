/*
 * Looks up the edition for a license, reading a fresh cache entry when one exists and otherwise
 * asking the remote service for the license source. A successful reply is cached, then its source,
 * description and image URL feed the configured mapper and edition rule. Results reach the caller
 * only through the callback, and anything thrown while querying the service is delivered to it as
 * a failure.
 */
package pl.galnovex.common.info.about.mvvm.data

import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceRequest
import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceResponse
import unnamed.BaseHolder
import unnamed.AutoMapaEditionRepository
import unnamed.AutoMapaEditionRepositoryConfig
import unnamed.Logger

class AutoMapaEditionRepositoryImpl(
    private val config: AutoMapaEditionRepositoryConfig
): AutoMapaEditionRepository {

    companion object {

        private val logger: Logger? = null
    }

    override suspend fun getEdition(license: String, callback: (Result<BaseHolder>) -> Unit) {

        logger?.info("getEdition for license: $license.")

        // A stale or missing entry skips the cache and goes straight to the service.
        if (config.cache.isCacheFresh(license)) {

            try {

                logger?.info("Reading edition from cache.")

                // Load edition from cache and push it to the caller.

                callback(Result.success(config.cache.loadEdition(license)))
            }
            catch (exception: AutoMapaEditionCache.InvalidCacheException) {

                logger?.info("Reading edition from cache failed.")

                // An entry that fails to load is handled like a stale one instead of being
                // reported as an error.
                queryMcForSource(license, callback)
            }
        }
        else {

            queryMcForSource(license, callback)
        }
    }

    /**
     * Anything thrown by the query, including by caching, the mapper or the rule, becomes
     * Result.failure for the callback rather than propagating.
     */
    private suspend fun queryMcForSource(license: String, callback: (Result<BaseHolder>) -> Unit) {

        try {

            // Query the service.

            queryService(license, callback)
        }
        catch (throwable: Throwable) {

            // Report any failure to the caller.

            callback(Result.failure(throwable))
        }
    }

    private suspend fun queryService(license: String, callback: (Result<BaseHolder>) -> Unit) {

        logger?.info("Querying for license: $license")

        val service = config.service

        val request =
            MCLicenseSourceRequest(license = license)

        val mcResponse =
            service.fetchSource(
                body = request,
                deviceId = config.mcDeviceLog.deviceID,
                deviceType = config.mcDeviceLog.deviceType
            )

        logger?.info("Got response:\n$mcResponse")

        // These are declared without values, so both branches below must assign all three before
        // the edition is built.
        val source: String?
        val description: String?
        val imageUrl: String?

        if (mcResponse.isSuccess) {

            // Cache it.

            config.cache.cacheResponse(license, mcResponse)

            // Extract information.

            source = mcResponse.extra.source
            description = mcResponse.extra.description
            imageUrl = mcResponse.extra.imageUrl
        }
        else {

            // No information from the service.

            source = null
            // A non-ok reply is not reported as a failure; the edition is still built, from a null
            // source.
            description = null
            imageUrl = null
        }

        callback(
            Result.success(
                config.editionRule.createEdition(
                    edition = config.licenseSourceMapper.parseDistributor(source),
                    description = description,
                    imageUrl = imageUrl
                )
            )
        )
    }
}
