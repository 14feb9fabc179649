package unnamed

import android.os.Build

/**
 * A named holder of audio focus. It holds at most one focus (activeFocus) at a time.
 */
interface AudioFocusHandle {
    val name: String
    var activeFocus: ConfirmFlag?

    fun requestFocus(canDuck: Boolean, controlVolume: Boolean): ConfirmFlag

    fun abandonFocus(focus: ConfirmFlag, controlVolume: Boolean)

    /**
     * The handle keeps no volume state of its own; a holder that controls the volume overrides this.
     */
    fun setVolumeControl(controlVolume: Boolean) {
    }

    /**
     * Abandons the focus held, if any.
     */
    fun abandon(controlVolume: Boolean) {
        activeFocus?.let { abandonFocus(it, controlVolume) }
    }

    companion object INSTANCE {
        /**
         * From Android 8 focus is requested with an AudioFocusRequest, before that with a listener.
         */
        fun create(name: String): AudioFocusHandle =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AudioFocusController4(name) else AudioFocusManager2(name)
    }
}
