package unnamed

import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceRequest
import pl.galnovex.common.info.about.mvvm.data.webservice.MCLicenseSourceResponse
import java.io.IOException

/**
 * Map Cloud service that tells the source (edition) of a licence, asked by the device that sends
 * the request. Its transport (endpoint) is not in the tree, so the instance refuses every request.
 */
interface EditionService {
    suspend fun fetchSource(body: MCLicenseSourceRequest, deviceId: String, deviceType: String): MCLicenseSourceResponse

    companion object {
        private val noTransport = object : EditionService {
            override suspend fun fetchSource(body: MCLicenseSourceRequest, deviceId: String, deviceType: String): MCLicenseSourceResponse =
                throw IOException("no licence-source endpoint")
        }

        fun getInstance(): EditionService = noTransport
    }
}
