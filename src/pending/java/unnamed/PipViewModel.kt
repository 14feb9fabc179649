/*
 * Forwards picture-in-picture events to use cases. Each one runs in viewModelScope, so pending
 * work is cancelled when the view model is cleared. Config bundles the use cases with the
 * schedulers handed to BaseViewModel.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PipViewModel(
    private val config: Config,
) : BaseViewModel(config.appSchedulers) {

  data class Config(
      val enteringPictureInPictureUseCase: Descriptors,
      val pipModeEnabledUseCase: PipModeEnabledUseCase,
      val pipModeDisabledUseCase: PipModeDisabledUseCase,
      val appSchedulers: ProviderRegistry
  )

  fun onEnteringPictureInPictureMode() {
    /**
     * Entering goes through execute(), while the other two use cases are invoked directly.
     */
    viewModelScope.launch { config.enteringPictureInPictureUseCase.execute() }
  }

  fun onPictureInPictureModeDisabled() {
    viewModelScope.launch { config.pipModeDisabledUseCase() }
  }

  fun onPictureInPictureModeEnabled() {
    viewModelScope.launch { config.pipModeEnabledUseCase() }
  }
}
