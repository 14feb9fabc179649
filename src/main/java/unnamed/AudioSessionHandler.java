/*
 * Bridges the Android audio manager to Flutter. Calls arriving on the method channel are
 * dispatched by name to requestAudioFocus or abandonAudioFocus, and the boolean grant result is
 * sent back. The handler is also the focus listener, so each focus change the system reports is
 * forwarded to Flutter. On API 26 and later the built AudioFocusRequest is kept in focusRequest,
 * because abandoning must hand the system that same request object; below 26 the handler instance
 * itself identifies the focus. release must come last: it abandons focus and drops the channel,
 * after which focus changes are no longer forwarded.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The Android audio manager side of audio_session: audio focus requests from Flutter on the
 * "com.ryanheise.android_audio_manager" channel; focus changes go back as onAudioFocusChanged.
 */
public class AudioSessionHandler implements MethodChannel.MethodCallHandler, AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    /**
     * Cleared by release, which is why onAudioFocusChange tests it before forwarding a late focus
     * change.
     */
    public MethodChannel channel;
    /**
     * Set only on API 26 and later by requestAudioFocus, and cleared by abandonAudioFocus once
     * handed back.
     */
    public AudioFocusRequest focusRequest;

    public AudioSessionHandler(Context context, BinaryMessenger messenger) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.channel = new MethodChannel(messenger, "com.ryanheise.android_audio_manager");
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The arguments arrive as a list; only requestAudioFocus reads it, taking its first
        // element as the request map.
        List<Object> args = (List) call.arguments;
        switch (call.method) {
            case "requestAudioFocus":
                result.success(requestAudioFocus((Map) args.get(0)));
                break;
            case "abandonAudioFocus":
                result.success(abandonAudioFocus());
                break;
            default:
                result.notImplemented();
        }
    }

    /**
     * The request map holds gainType and audioAttributes (usage, contentType, flags) as Android
     * numbers, and willPauseWhenDucked; a missing attribute map or flag leaves the system defaults.
     */
    public final boolean requestAudioFocus(Map<?, ?> request) {
        int gainType = ((Number) request.get("gainType")).intValue();
        if (Build.VERSION.SDK_INT < 26) {
            return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, gainType) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(gainType).setOnAudioFocusChangeListener(this);
        Map<?, ?> attributes = (Map) request.get("audioAttributes");
        if (attributes != null) {
            builder.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(((Number) attributes.get("usage")).intValue())
                    .setContentType(((Number) attributes.get("contentType")).intValue())
                    .setFlags(((Number) attributes.get("flags")).intValue())
                    .build());
        }
        Boolean willPauseWhenDucked = (Boolean) request.get("willPauseWhenDucked");
        if (willPauseWhenDucked != null) {
            builder.setWillPauseWhenDucked(willPauseWhenDucked);
        }
        focusRequest = builder.build();
        return audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public final boolean abandonAudioFocus() {
        if (Build.VERSION.SDK_INT < 26) {
            // Below API 26 the focus is identified by this listener, so no stored request is
            // needed.
            return audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        if (focusRequest == null) {
            // Nothing was requested, so there is nothing to give back and the call counts as a
            // success.
            return true;
        }
        int status = audioManager.abandonAudioFocusRequest(focusRequest);
        focusRequest = null;
        return status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (channel != null) {
            channel.invokeMethod("onAudioFocusChanged", Collections.singletonList(focusChange));
        }
    }

    /** Gives up any held focus and stops taking calls. */
    public void release() {
        abandonAudioFocus();
        channel.setMethodCallHandler(null);
        channel = null;
    }
}
