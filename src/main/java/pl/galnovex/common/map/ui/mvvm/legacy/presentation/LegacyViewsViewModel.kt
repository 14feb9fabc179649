/*
 * Mirrors the picture-in-picture state from PipRepository into a LiveData flag for the view layer.
 * The subscription starts in init and is registered with addDisposable, and each emitted state is
 * mapped to a boolean, so observers of isPipEnabled see a value that follows the repository.
 */
package pl.galnovex.common.map.ui.mvvm.legacy.presentation

import androidx.lifecycle.LiveData
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository
import unnamed.ProviderRegistry
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class LegacyViewsViewModel(
    config: Config
) : BaseViewModel(config.appSchedulers) {

    data class Config(
        val pipRepository: PipRepository,
        val appSchedulers: ProviderRegistry
    )

    /**
     * Starts as false, so observers read "not enabled" until the repository emits its first state.
     */
    private val pipEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    init {

        addDisposable(config.pipRepository.observePipState()
            .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
            .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
            .doOnNext(::updateFromPipState)
            .subscribe())

    }

    fun isPipEnabled(): LiveData<Boolean> = pipEnabled

    private fun updateFromPipState(pipState: PipRepository.PipState) {
        // Every state other than DISABLED counts as enabled.
        pipEnabled.value = pipState != PipRepository.PipState.DISABLED
    }

}
