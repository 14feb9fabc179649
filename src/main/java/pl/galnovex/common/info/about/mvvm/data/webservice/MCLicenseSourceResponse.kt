/*
 * Reply to a license source query; it counts as successful only when result is exactly "ok".
 */
package pl.galnovex.common.info.about.mvvm.data.webservice

import androidx.annotation.Keep
import unnamed.ApiAlias

@Keep
data class MCLicenseSourceResponse(
    @ApiAlias("result") val result: String,
    @ApiAlias("extra") val extra: Extra
) {

    val isSuccess: Boolean
        get() = this.result == "ok"
}
