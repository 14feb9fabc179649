/*
 * Manages Android audio focus for an AudioPlayer through a single AudioFocusRequest. The
 * constructor takes the player's focus state and builds the request from it. requestFocus hands
 * that request to AudioManager, and both the immediate result and later focus changes from the
 * request's listener go to handleFocusResult. abandonFocus releases the request if one exists.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusController extends AudioFocusBase {

    public final AudioPlayer player;

    @Override
    public void buildRequest() {
        AudioFocusRequest request;
        // A focus gain of 0 yields no request, so hasFocus returns false and requestFocus fails
        // its not-null check.
        if (getFocusState().getFocusGain() == 0) {
            request = null;
        } else {
            FocusRequestSupport.prepare();
            AudioFocusController controller = this;
            request = AudioFocusRequestBuilderFactory.builder(getFocusState().getFocusGain()).setAudioAttributes(getFocusState().getAudioAttributes()).setOnAudioFocusChangeListener(change -> onAudioFocusChange(controller, change)).build();
        }
        this.focusRequest = request;
    }

    @Override
    public void abandonFocus() {
        if (hasFocus()) {
            AudioFocusRequest request = this.focusRequest;
            if (request != null) {
                getAudioManager().abandonAudioFocusRequest(request);
            }
        }
    }

    /**
     * Replacing the state does not rebuild focusRequest; buildRequest must run again for the new
     * state to take effect.
     */
    @Override
    public void setFocusState(FocusState focusState) {
        Intrinsics.checkNotNullParameter(focusState, "<set-?>");
        this.focusState = focusState;
    }

    @Override
    public void requestFocus() {
        AudioManager audioManager = getAudioManager();
        AudioFocusRequest request = this.focusRequest;
        // Throws when buildRequest produced no request, that is, when the focus gain is 0.
        Intrinsics.checkNotNull(request);
        handleFocusResult(audioManager.requestAudioFocus(request));
    }

    public final Function0<Unit> onGranted;
    public FocusState focusState;
    public final Transformer4<Boolean, Unit> onLoss;
    public AudioFocusRequest focusRequest;

    public AudioFocusController(AudioPlayer player, Function0<Unit> onGranted, Transformer4<? super Boolean, Unit> onLoss) {
        super();
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onLoss, "onLoss");
        this.player = player;
        this.onGranted = onGranted;
        this.onLoss = (Transformer4<Boolean, Unit>) onLoss;
        // focusState must be set before buildRequest, which reads it through getFocusState.
        this.focusState = getPlayer().createFocusState();
        buildRequest();
    }

    @Override
    public boolean hasFocus() {
        // True whenever a request was built; AudioManager is not consulted.
        return this.focusRequest != null;
    }

    @Override
    public Transformer4<Boolean, Unit> getOnLoss() {
        return this.onLoss;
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
    public FocusState getFocusState() {
        return this.focusState;
    }

    public static final void onAudioFocusChange(AudioFocusController audioFocusController, int n) {
        audioFocusController.handleFocusResult(n);
    }
}
