/*
 * Extra fields of a license source reply, each tagged with its key through @ApiAlias; of these,
 * only source is non-nullable.
 */
package pl.galnovex.common.info.about.mvvm.data.webservice

import androidx.annotation.Keep
import unnamed.ApiAlias

@Keep
data class Extra(
    @ApiAlias("message") val message: String?,
    @ApiAlias("s") val source: String,
    @ApiAlias("d") val description: String?,
    @ApiAlias("i") val imageUrl: String?,
    @ApiAlias("uname") val uname: String?,
    @ApiAlias("v") val version: String?
)
