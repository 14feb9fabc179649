/*
 * Backs the sound-off dialog: it tracks whether app sound is off, runs the matching sound use case
 * on each change, and signals the screen to show a system-volume dialog or to dismiss. In init, a
 * MediatorLiveData takes soundOffState as a source through SoundOffStateObserver, and a no-op
 * observeForever keeps that source active. Because of this, the initial false runs the
 * keep-sound-off use case before loadSoundOffState starts.
 */
package pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pl.galnovex.common.map.ui.mvvm.soundprefonnavstart.domain.entity.NavigationStartedSystemSoundRule
import unnamed.Analytics
import unnamed.BaseViewModel
import unnamed.EventBroadcaster
import unnamed.SoundOffModel
import unnamed.readOnly

class AppSoundOffDialogViewModel(
    internal val soundModel: SoundOffModel
) : BaseViewModel() {
    private val showDialog = MutableLiveData<Boolean>()
    val showDialogData: LiveData<Boolean> = showDialog.readOnly()

    private val dismissRequest = MutableLiveData<Boolean>()
    val dismissData: LiveData<Boolean> = dismissRequest.readOnly()

    val soundOffState = MutableLiveData<Boolean>()

    init {
        MediatorLiveData<Boolean>().apply {
            addSource(soundOffState, SoundOffStateObserver(this, this@AppSoundOffDialogViewModel))
            observeForever(NoOpBooleanObserver)
        }.also {
            // Set only after observeForever, so this false reaches SoundOffStateObserver at once.
            soundOffState.value = false

            soundModel.loadSoundOffState().invoke(viewModelScope, Unit)
        }
    }

    fun onYesClicked() {
        Analytics.INSTANCE.openSoundSettings()

        // The dismiss request is posted after the result is handled, whatever the action was.
        soundModel.soundActionUseCase().invoke(viewModelScope, Unit) { result ->
            handleSoundAction(result)
            requestDismiss()
        }
    }

    fun onCancelClicked() {
        Analytics.INSTANCE.goBack()
    }

    private fun handleSoundAction(result: Result<NavigationStartedSystemSoundRule.Action>) {
        // A failed result falls back to DO_NOTHING, so it shows no dialog.
        when(result.getOrDefault(NavigationStartedSystemSoundRule.Action.DO_NOTHING)) {
            NavigationStartedSystemSoundRule.Action.SHOW_SYSTEM_SOUND_VOLUME_NOT_AUDIBLE_DIALOG -> {
                showDialog.postValue(true)
            }
            else -> { }
        }
    }

    fun onDismissAccepted() {
        Analytics.INSTANCE.finishDialog()
        requestDismiss()
    }

    fun openRoutePointSummary() {
        EventBroadcaster.broadcastQuery("Route point summary")
        soundModel.routeSummaryUseCase().invoke(viewModelScope, Unit)
    }

    private fun requestDismiss() {
        dismissRequest.postValue(true)
    }
}
