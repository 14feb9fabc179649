/*
 * Looks up an edition by its string key through the config's source, maps the fetched value with
 * the config's mapper, and hands the caller only success results.
 */
package pl.galnovex.common.info.about.mvvm.domain.usecase

import pl.galnovex.core.usecase.UseCase
import unnamed.EditionConfig
import unnamed.EditionItem

class GetAutoMapaEditionUseCase(
    private val config: EditionConfig
) : UseCase<EditionItem, String>(config.schedulers) {
    override suspend fun run(edition: String, onResult: (Result<EditionItem>) -> Unit) {
        config.source.fetch(edition) { result ->
            onResult(Result.success(config.mapper.map(result)))
        }
    }
}
