/*
 * Request body carrying the license whose source is asked of the service.
 */
package pl.galnovex.common.info.about.mvvm.data.webservice

import androidx.annotation.Keep

@Keep
data class MCLicenseSourceRequest(
    val license: String
)
