/*
 * Requests and releases system audio focus for one named owner, holding at most one granted focus
 * in activeFocus. requestFocus drops any held focus before asking again, and abandonFocus acts
 * only on the flag that is currently active.
 */
package unnamed

import android.media.AudioManager

internal class AudioFocusManager2(override val name: String) : AudioFocusHandle {
    private val audioManager: AudioManager = LibCore.getAppContext().getSystemService("audio") as AudioManager
    override var activeFocus: ConfirmFlag? = null

    override fun requestFocus(canDuck: Boolean, abandonPrevious: Boolean): ConfirmFlag {
        if (activeFocus != null) {
            abandonFocus(activeFocus!!, abandonPrevious)
        }
        val flag = Before26Focus(this)
        val videoMode: Int = if (canDuck) 3 else 2
        // The hint is 3 when canDuck is true and 2 otherwise. Only a result of 1 enables the flag
        // and makes it active; otherwise the unenabled flag is still returned and activeFocus
        // stays null after the earlier abandon.
        if (audioManager.requestAudioFocus(flag.listener, 3, videoMode) == 1) {
            flag.enable()
            activeFocus = flag
        }
        if (logger != null) {
            logger.info("requestAudioFocus(%d, %s), canDuck=%b name=%s", videoMode, flag, canDuck, name)
        }
        return flag
    }

    override fun abandonFocus(focus: ConfirmFlag, wasDucked: Boolean) {
        if (focus != activeFocus) {
            if (logger != null) {
                logger.warn("try abandon focus=%s which is not activeFocus=%s name=%s", focus, activeFocus, name)
            }
        } else {
            // The system abandon call runs only for an enabled Before26Focus, but activeFocus is
            // cleared either way.
            if (focus.isFlag && focus is Before26Focus) {
                if (logger != null) {
                    logger.info("abandonAudioFocus focus=%s", focus)
                }
                audioManager.abandonAudioFocus(focus.listener)
            }
            activeFocus = null
        }
    }

    companion object {
        private val logger: Logger5? = null
    }
}
