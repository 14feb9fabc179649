/*
 * Copies each sound-off value into the mediator, then runs the view model's enable-sound use case
 * for true or its keep-sound-off use case for false, in the view model's scope.
 */
package pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.presentation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

internal class SoundOffStateObserver(
    private val mediator: MediatorLiveData<Boolean>,
    private val model: AppSoundOffDialogViewModel
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        mediator.value = t

        if (t) {
            model.soundModel.enableSoundUseCase().invoke(model.viewModelScope, Unit,)
        } else {
            model.soundModel.keepSoundOffUseCase().invoke(model.viewModelScope, Unit,)
        }
    }
}
