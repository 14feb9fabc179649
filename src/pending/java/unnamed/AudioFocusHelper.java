/*
 * Requests and abandons Android audio focus for a player, using the focus state read from the
 * player at construction. The listener is built once, in the constructor, from that state. A
 * duration hint of 0 means no listener; otherwise every focus change is forwarded to
 * onFocusChange. Later calls to setState do not rebuild the listener unless createListener is
 * called again.
 */
package unnamed;

import android.media.AudioManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusHelper extends BaseFocusHelper {
    public final Function0<Unit> onGranted;
    public final Transformer4<Boolean, Unit> onLoss;
    public final AudioPlayer player;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    public FocusState state;

    public AudioFocusHelper(AudioPlayer player2, Function0<Unit> onGranted2, Transformer4<? super Boolean, Unit> onLoss2) {
        Intrinsics.checkNotNull(player2, "player");
        Intrinsics.checkNotNull(onGranted2, "onGranted");
        Intrinsics.checkNotNull(onLoss2, "onLoss");
        this.player = player2;
        this.onGranted = onGranted2;
        this.onLoss = (Transformer4<Boolean, Unit>) onLoss2;
        this.state = getPlayer().getFocusState();
        createListener();
    }

    @Override
    public AudioPlayer getPlayer() {
        return this.player;
    }

    @Override
    public Function0<Unit> getOnGranted() {
        return this.onGranted;
    }

    @Override
    public Transformer4<Boolean, Unit> getOnLoss() {
        return this.onLoss;
    }

    @Override
    public FocusState getState() {
        return this.state;
    }

    @Override
    public void setState(FocusState stateAudioFocus) {
        Intrinsics.checkNotNull(stateAudioFocus, "<set-?>");
        this.state = stateAudioFocus;
    }

    @Override
    public void createListener() {
        AudioManager.OnAudioFocusChangeListener it;
        if (getState().getDurationHint() == 0) {
            it = null;
        } else {
            it = i -> onFocusChange$lambda$1(this, i);
        }
        this.focusListener = it;
    }

    public static final void onFocusChange$lambda$1(AudioFocusHelper this$0, int it) {
        this$0.onFocusChange(it);
    }

    @Override
    public void requestFocus() {
        // Stream type 3 is AudioManager.STREAM_MUSIC. The result code of the request is passed
        // straight to onFocusChange.
        onFocusChange(getAudioManager().requestAudioFocus(this.focusListener, 3, getState().getDurationHint()));
    }

    @Override
    public boolean hasFocus() {
        // True whenever a listener exists, that is, whenever the duration hint was non-zero,
        // whether or not the system granted focus.
        return this.focusListener != null;
    }

    @Override
    public void abandonFocus() {
        if (hasFocus()) {
            getAudioManager().abandonAudioFocus(this.focusListener);
        }
    }
}
