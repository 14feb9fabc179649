/*
 * Holds at most one granted audio focus at a time for this named handle. requestFocus gives up the
 * current focus, builds a new AudioFocus and asks AudioManager for it. Only a granted request
 * enables the focus and stores it in activeFocus. abandonFocus acts only on the focus stored in
 * activeFocus, and only releases it through AudioManager when it is a flagged AudioFocus.
 */
package unnamed

import android.content.Context
import android.media.AudioManager

class AudioFocusController4(
        override val name: String
) : AudioFocusHandle {

    override var activeFocus: ConfirmFlag? = null
    private val audioManager: AudioManager = LibCore.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun setVolumeControl(controlVolume: Boolean) {
        super.setVolumeControl(controlVolume)
    }

    override fun requestFocus(canDuck: Boolean, controlVolume: Boolean): ConfirmFlag {
        val prevActiveFocus = activeFocus
        // The old focus goes first, and abandonFocus sets activeFocus to null, so a refused
        // request below leaves no focus active.
        if (activeFocus != null) abandonFocus(prevActiveFocus!!, controlVolume)

        val audioFocus = AudioFocus(this, canDuck, controlVolume)
        val result = audioManager.requestAudioFocus(audioFocus.getFocusRequest())
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocus.enable()
            activeFocus = audioFocus
        }

        logger?.info("requestAudioFocus(%s), result=%d, canDuck=%b, activeFocus=%s, controlVolume=%b", audioFocus, result, canDuck, prevActiveFocus, controlVolume)
        // Returned even when refused; such an unenabled focus was never stored, so passing it to
        // abandonFocus later only hits the mismatch branch.
        return audioFocus
    }

    override fun abandonFocus(focus: ConfirmFlag, controlVolume: Boolean) {
        // Compares with equals, so any focus other than the stored one is ignored and activeFocus
        // is left as it is.
        if (focus != activeFocus) {
            logger?.warn("try abandon focus=%s which is not activeFocus=%s, name=%s, controlVolume=%b", focus, activeFocus, name, controlVolume)
            return
        }

        if (focus.isFlag() && focus is AudioFocus) {
            logger?.info("abandonAudioFocusRequest focus=%s, name=%s, controlVolume=%b", focus, name, controlVolume)
            audioManager.abandonAudioFocusRequest(focus.getFocusRequest())
        }

        // Cleared even when no AudioManager call was made above.
        activeFocus = null
    }

    companion object {
        @JvmField
        val logger: Logger5? = null
    }
}
