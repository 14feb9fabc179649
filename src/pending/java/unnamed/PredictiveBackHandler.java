/*
 * Adapts the platform OnBackInvokedDispatcher to BackHandler. The constructor picks one callback
 * for the lifetime of the instance. On API 33 it is a plain callback that forwards only the
 * back-invoked event; otherwise it is an animation callback that also forwards start, progress and
 * cancel. Enabling and disabling register or unregister that same callback with the dispatcher at
 * the stored priority.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PredictiveBackHandler extends BackHandler {

    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public boolean registered;
    public final int priority;

    public PredictiveBackHandler(OnBackInvokedDispatcher dispatcher, int priority, DefaultConstructorMarker marker) {
        this(dispatcher, priority);
    }

    public PredictiveBackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        
        // OnBackAnimationCallback is only available from API 34.
        this.callback = Build.VERSION.SDK_INT == 33
                ? () -> dispatchBackInvoked(this)
                : createBackCallback();
    }

    /**
     * Static entry used by the API 33 lambda, which forwards only the invoke event.
     */
    public static final void dispatchBackInvoked(PredictiveBackHandler handler) {
        handler.handleBackInvoked();
    }

    public final OnBackInvokedCallback createBackCallback() {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackCancelled() {
                PredictiveBackHandler.this.handleBackCancelled();
            }

            @Override
            public void onBackInvoked() {
                PredictiveBackHandler.this.handleBackInvoked();
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                Intrinsics.checkNotNullParameter(backEvent, "backEvent");
                // Platform BackEvent objects are converted by BackEventMapper before they reach
                // the handler.
                PredictiveBackHandler.this.handleBackProgressed(BackEventMapper.map(backEvent));
            }

            @Override
            public void onBackStarted(BackEvent backEvent) {
                Intrinsics.checkNotNullParameter(backEvent, "backEvent");
                PredictiveBackHandler.this.handleBackStarted(BackEventMapper.map(backEvent));
            }
        };
    }

    @Override // unnamed.BackHandler
    public void setEnabled(boolean enabled) {
        updateRegistration(enabled);
    }

    public final void updateRegistration(boolean enabled) {
        // The registered flag makes repeated enable or disable calls no-ops, so the callback is
        // never registered twice or unregistered while absent.
        if (enabled && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }
}
