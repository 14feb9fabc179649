/*
 * Keeps at most one granted audio focus request for this named handle, using the system
 * AudioManager. A new request first releases any held focus, and becomes active only if the system
 * grants it. Abandoning acts only on the active focus and then clears it.
 */
package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * 音频焦点控制器, 用于申请、持有、释放音频焦点
 */
class AudioFocusController2(
    override val name: String
) : AudioFocusHandle {
    companion object {
        val logger: Logger? = null
    }

    private val audioManager = LibCore.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    override var activeFocus: ConfirmFlag? = null

    override fun requestFocus(canDuck: Boolean, controlVolume: Boolean): ConfirmFlag {
        // release active focus if exists before request new focus
        activeFocus?.let {
            abandonFocus(it, controlVolume)
        }

        val focusRequest = AudioFocusRequest2(this, canDuck, controlVolume)
        val result = audioManager.requestAudioFocus(focusRequest.request)
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusRequest.enable()
            // Only a granted request becomes active; if denied, activeFocus stays null because any
            // earlier focus was already abandoned above.
            activeFocus = focusRequest
        }

        logger?.info("requestAudioFocus(%s), result=%d, canDuck=%b, activeFocus=%s, controlVolume=%b",
            focusRequest, result, canDuck, activeFocus, controlVolume)

        // The request is returned even when denied, so callers cannot assume it holds focus.
        return focusRequest
    }

    override fun abandonFocus(focus: ConfirmFlag, controlVolume: Boolean) {
        if (focus != activeFocus) {
            logger?.warn("try abandon focus=%s which is not activeFocus=%s, controlVolume=%b",
                focus, activeFocus, controlVolume)
            return
        } else if (focus.isFlag()) {
            when (focus) {
                is AudioFocusRequest2 -> {
                    logger?.info("abandonAudioFocusRequest focus=%s", focus)
                    audioManager.abandonAudioFocusRequest(focus.request)
                }

                else -> {}
            }
        }
        activeFocus = null
    }

    override fun setVolumeControl(controlVolume: Boolean) {
        super.setVolumeControl(controlVolume)
    }
}
