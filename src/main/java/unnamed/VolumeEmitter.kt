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

/**
 * The music stream's volume as a share of its maximum, from 0.0 to 1.0.
 */
private fun AudioManager.getNormalizedVolume(): Double =
    getStreamVolume(AudioManager.STREAM_MUSIC).toDouble() / getStreamMaxVolume(AudioManager.STREAM_MUSIC)
