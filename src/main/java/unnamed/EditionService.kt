package unnamed

import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceRequest
import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceResponse

/**
 * Map Cloud service that tells the source (edition) of a licence, asked by the device that sends
 * the request. Its transport (endpoint) is not in the tree, so nothing implements it yet.
 */
interface EditionService {
    suspend fun fetchSource(body: MCLicenseSourceRequest, deviceId: String, deviceType: String): MCLicenseSourceResponse
}
