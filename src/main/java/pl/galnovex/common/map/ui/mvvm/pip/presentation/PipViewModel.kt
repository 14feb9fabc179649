/*
 * Turns picture-in-picture notifications into coroutine work: each of the three entry points
 * launches a job in viewModelScope that invokes one use case from Config, so the call returns at
 * once and the job is cancelled when the view model is cleared.
 */
package pl.galnovex.common.map.ui.mvvm.pip.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.EnteringPictureInPictureUseCase
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipModeDisabledUseCase
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipModeEnabledUseCase
import unnamed.ProviderRegistry
import unnamed.BaseViewModel

internal class PipViewModel(
    private val config: Config
): BaseViewModel(config.appSchedulers) {

    /**
     * Bundles the three use cases with the ProviderRegistry, which the constructor passes on to
     * BaseViewModel.
     */
    data class Config(
        val enteringPictureInPictureUseCase: EnteringPictureInPictureUseCase,
        val pipModeEnabledUseCase: PipModeEnabledUseCase,
        val pipModeDisabledUseCase: PipModeDisabledUseCase,
        val appSchedulers: ProviderRegistry
    )

    fun onEnteringPictureInPictureMode() {
        /**
         * Launching lets a non-suspending callback start the use case.
         */
        viewModelScope.launch {
            config.enteringPictureInPictureUseCase()
        }
    }

    fun onPictureInPictureModeEnabled() {
        viewModelScope.launch {
            config.pipModeEnabledUseCase()
        }
    }

    fun onPictureInPictureModeDisabled() {
        viewModelScope.launch {
            config.pipModeDisabledUseCase()
        }
    }
}
