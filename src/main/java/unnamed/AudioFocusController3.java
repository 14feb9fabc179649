/*
 * Routes requests for and releases of audio focus for navigation prompts through one shared handle
 * named "nav". A caller invokes postFocusChange, which posts either requestNavFocus or
 * abandonNavFocus to the main-thread handler. Those call requestFocus2 or abandonFocus2 on the
 * singleton, which pass straight through to the AudioFocusHandle. Whether ducking is allowed comes
 * from a flag file that is read once and then cached. Focus-change callbacks are only logged and
 * change no state.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.media.AudioManager;
import android.os.Handler;

import java.io.File;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

public final class AudioFocusController3 implements AudioManager.OnAudioFocusChangeListener {

    public static final AudioFocusController3 INSTANCE = new AudioFocusController3();

    /**
     * Every logging call in this class checks this field for null first, so while it is null no
     * message is written.
     */
    public static final Logger4 logger = null;

    /**
     * Taken from LibCore when the class is initialized, and every focus action that
     * postFocusChange posts runs on this handler's thread.
     */
    public static final Handler handler = LibCore.getInstance().getMainHandler();

    /**
     * The flag file is checked through LazyKt.lazy, not on every getNeverDuck call.
     */
    public static final Lazy neverDuck = LazyKt.lazy(() -> readNeverDuckFlag());

    public static final AudioFocusHandle navSource = AudioFocusHandle.INSTANCE.create("nav");

    // Ducking is disabled when a "PAUSE" file exists in the storage directory
    public static final boolean readNeverDuckFlag() {
        // Because neverDuck caches the result, creating or deleting the file after the first
        // getNeverDuck call has no effect for the life of the process.
        return new File(AppSettings2.getStorageDirectory(), "PAUSE").exists();
    }

    public final boolean getNeverDuck() {
        return ((Boolean)neverDuck.getValue()).booleanValue();
    }

    public final void requestFocus2(AudioFocusHandle sourceHandle, boolean canDuck, boolean controlVolume) {
        if (logger != null) logger.info("requestFocus(%s, canDuck=%b, controlVolume=%b)",
                sourceHandle.getName(), canDuck, controlVolume);

        // The returned ConfirmFlag is only logged, so callers get no result back.
        ConfirmFlag confirmFlag = sourceHandle.requestFocus(canDuck, controlVolume);

        if (logger != null) logger.info("requestFocus result: %s for %s", confirmFlag.toString(), sourceHandle.getName());
    }

    public final void abandonFocus2(AudioFocusHandle sourceHandle, boolean turnOffVolume) {
        if (logger != null) logger.info("abandonFocus(%s, controlVolume=%b)",
                sourceHandle.getName(), turnOffVolume);

        sourceHandle.abandon(turnOffVolume);

        if (logger != null) logger.info("abandonFocus completed for %s", sourceHandle.getName());
    }

    public static final void requestNavFocus(boolean canDuck, boolean controlVolume) {
        if (logger != null) logger.info("navigationMessageFocusHandler: Executing request focus on handler thread");
        INSTANCE.requestFocus2(navSource, canDuck, controlVolume);
    }

    public static final void abandonNavFocus(boolean turnOffVolume) {
        if (logger != null) logger.info("navigationMessageFocusHandler: Executing abandon focus on handler thread");
        INSTANCE.abandonFocus2(navSource, turnOffVolume);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus codes that have no case here, such as the transient-gain variants, are shown as
        // UNKNOWN with their number, and the second switch does nothing for them.
        String focusName = switch(focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> "AUDIOFOCUS_LOSS_TRANSIENT";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
            case AudioManager.AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN";
            default -> "UNKNOWN(" + focusChange + ")";
        };

        if (logger != null) logger.info("onAudioFocusChange: %s, isAndroidAuto=%b",
                focusName, AutoMapaCarAppService.Companion.isCarAppActive());

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (logger != null) logger.info("onAudioFocusChange: Transient loss with ducking allowed");
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (logger != null) logger.info("onAudioFocusChange: Transient audio focus loss - temporary interruption");
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                if (logger != null) logger.verbose("onAudioFocusChange: Permanent audio focus loss - another app has taken focus");
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                if (logger != null) logger.info("onAudioFocusChange: Audio focus regained");
                break;
        }
    }

    public final void postFocusChange(boolean abandonFocus, boolean turnOffVolume) {
        // A local constant that only appears in the log line and decides no branch.
        final boolean disableFocus = false;

        if (logger != null) logger.info("navigationMessageFocusHandler(abandon=%b, controlVolume=%b, disableFocus=%b, isAndroidAuto=%b)",
                abandonFocus, turnOffVolume, disableFocus, AutoMapaCarAppService.Companion.isCarAppActive());

        if (abandonFocus) {
            if (logger != null) logger.info("navigationMessageFocusHandler: Posting abandon focus request");
            handler.post(() -> abandonNavFocus(turnOffVolume));
        } else {
            // Computed before posting so that the lambda captures a fixed value; the second
            // getNeverDuck call in the log returns the same cached value.
            final boolean canDuck = !getNeverDuck();
            if (logger != null) logger.info("navigationMessageFocusHandler: Posting request focus (canDuck=%b, NEVER_DUCK=%b)", canDuck, getNeverDuck());
            handler.post(() -> requestNavFocus(canDuck, turnOffVolume));
        }
    }

}
