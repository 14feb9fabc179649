package unnamed;

import android.media.AudioManager;

class VolumeEmitter(
    private val audioManager: AudioManager,
    private val onEmit: (volume: Double, fromRemoteControl: Boolean) -> Unit,
) {
    /**
     * A call with no argument reports fromRemoteControl as false.
     */
    fun emit(fromRemoteControl: Boolean = false) {
        onEmit(audioManager.getNormalizedVolume(), fromRemoteControl)
    }
}
