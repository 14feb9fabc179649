/*
 * Reports soft-keyboard visibility to Flutter over the "flutter_keyboard_visibility" event
 * channel. Engine attachment registers the channel, and activity attachment adds a global layout
 * listener to the content view. Each layout pass compares the visible frame height with the root
 * view height and sends 1 or 0 only when the visible state flips. The sink is set by onListen and
 * cleared by onCancel, and every detach callback removes the layout listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

/**
 * KeyboardVisibilityPlugin: FlutterPlugin that registers a stream handler to listen and send native keyboard notifications
 */
public class KeyboardVisibilityPlugin implements FlutterPlugin, ActivityAware, EventChannel.StreamHandler,
        ViewTreeObserver.OnGlobalLayoutListener {
    // Keyboard counts as visible when visible frame height / root view height falls below this
    private static final double KEYBOARD_VISIBILITY_THRESHOLD = 0.85;

    public EventChannel.EventSink eventSink;
    public View contentView;
    /**
     * This is the last state seen. It starts false, so nothing is sent until a layout pass first
     * finds the keyboard shown.
     */
    public boolean keyboardVisible = false;

    public final void registerChannel(BinaryMessenger messenger) {
        EventChannel channel = new EventChannel(messenger, "flutter_keyboard_visibility");
        channel.setStreamHandler(this);
    }

    public final void attachToActivity(Activity activity) {
        // android.R.id.content is the activity's content container, and its tree observer is
        // notified on every layout pass of that window.
        contentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = contentView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
    }

    public final void removeLayoutListener() {
        if (contentView != null) {
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(this);
            // Clearing the view turns later onGlobalLayout calls into no-ops and makes a repeated
            // removal do nothing.
            contentView = null;
        }
    }

    // ActivityAware methods
    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        attachToActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        removeLayoutListener();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        attachToActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivity() {
        removeLayoutListener();
    }

    // FlutterPlugin methods
    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        registerChannel(binding.getBinaryMessenger());
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        removeLayoutListener();
    }

    // StreamHandler methods
    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        // The sink is only stored for onGlobalLayout to use; the current state is not sent when a
        // listener subscribes.
        this.eventSink = eventSink;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }

    // OnGlobalLayoutListener method for detecting the keyboard
    @Override
    public void onGlobalLayout() {
        if (contentView != null) {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = contentView.getRootView().getHeight();
            // For example, a visible frame 1200 px tall over a 2400 px root gives 0.5, below 0.85,
            // so the keyboard counts as visible; 2300/2400 ≈ 0.96 counts as hidden.
            double screenRatio = (double) rect.height() / screenHeight;

            // Determine if the keyboard is visible based on the threshold
            boolean isVisible = screenRatio < KEYBOARD_VISIBILITY_THRESHOLD;

            // Only send event if the visibility has changed
            if (isVisible != keyboardVisible) {
                keyboardVisible = isVisible;
                // The state is updated even when no one is listening, so a listener that
                // subscribes later hears only the next change.
                if (eventSink != null) {
                    eventSink.success(isVisible ? 1 : 0);
                }
            }
        }
    }
}
