/*
 * Turns camera extension session state callbacks into calls on a session state callback, an
 * optional event sink and a one-shot pending listener. Each callback wraps the platform session in
 * one shared ExtensionSession held in sessionRef, so every notification from this handler refers
 * to the same wrapper. A configured session is reported as attached and the pending listener is
 * dropped. A configure failure or a close also sends onClosed to the state callback.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CameraExtensionStateHandler extends CameraExtensionSession.StateCallback {
   @NotNull
   public final ExtensionDevice device;
   @NotNull
   public final ExtensionSession.SessionStateCallback stateCallback;
   @NotNull
   public final CameraErrorListener errorListener;
   @Nullable
   public final EventSink listener;
   @NotNull
   public final Executor callbackExecutor;
   @NotNull
   public final TracedAtomicReference<Listener2> activeSession;
   @NotNull
   public final TracedAtomicReference<ExtensionSession> sessionRef;

   public CameraExtensionStateHandler(@NotNull ExtensionDevice device, @NotNull ExtensionSession.SessionStateCallback stateCallback, @Nullable Listener2 activeSession, @NotNull CameraErrorListener errorListener, @Nullable EventSink listener, @NotNull Executor callbackExecutor) {
      super();
      // The nullable listener and activeSession are not checked, while the other arguments throw
      // on null.
      Intrinsics.checkNotNullParameter(device, "device");
      Intrinsics.checkNotNullParameter(stateCallback, "stateCallback");
      Intrinsics.checkNotNullParameter(errorListener, "cameraErrorListener");
      Intrinsics.checkNotNullParameter(callbackExecutor, "callbackExecutor");
      this.device = device;
      this.stateCallback = stateCallback;
      this.errorListener = errorListener;
      this.listener = listener;
      this.callbackExecutor = callbackExecutor;
      // Pending listener: the first closeActiveSession takes it and calls onFailure, and later
      // calls find null.
      this.activeSession = ReferenceFactory.of(activeSession);
      this.sessionRef = ReferenceFactory.of(null);
   }

   public final ExtensionSession createSession(CameraExtensionSession session, CameraErrorListener errorListener) {
      return new ExtensionSessionImpl(this.device, session, errorListener, this.callbackExecutor);
   }

   public final void closeActiveSession() {
      // getAndSetValue clears the slot atomically, so onFailure runs at most once even if two
      // callbacks race.
      Listener2 active = this.activeSession.getAndSetValue(null);
      if (active != null) {
         active.onFailure();
      }

   }

   public final void closeInternal() {
      this.closeActiveSession();
      this.stateCallback.onClosed();
   }

   public final ExtensionSession getOrCreateSession(CameraExtensionSession session, CameraErrorListener errorListener) {
      // Fast path: once a wrapper exists, no new one is built.
      ExtensionSession existing = this.sessionRef.getValue();
      if (existing != null) {
         return existing;
      } else {
         existing = this.createSession(session, errorListener);
         // If another thread stored a wrapper first, the one just built is discarded and the
         // stored one is returned, so all callers share a single instance.
         if (this.sessionRef.compareAndSet(null, existing)) {
            return existing;
         } else {
            existing = this.sessionRef.getValue();
            Intrinsics.checkNotNull(existing);
            return existing;
         }
      }
   }

   public void onClosed(@NotNull CameraExtensionSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      ExtensionSession extensionSession = this.getOrCreateSession(session, this.errorListener);
      // The released wrapper is reported before closeInternal fails the pending listener and sends
      // onClosed.
      this.stateCallback.onReleased(this.getOrCreateSession(session, this.errorListener));
      this.closeInternal();
      EventSink sink = this.listener;
      if (sink != null) {
         sink.logWarning(this.device.getCameraId(), extensionSession.getId());
      }

   }

   public void onConfigureFailed(@NotNull CameraExtensionSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      ExtensionSession extensionSession = this.getOrCreateSession(session, this.errorListener);
      // A failed configuration is reported as detached, then handled like a close.
      this.stateCallback.onDetached(extensionSession);
      this.closeInternal();
      EventSink sink = this.listener;
      if (sink != null) {
         sink.logVerbose(this.device.getCameraId(), extensionSession.getId());
      }

   }

   public void onConfigured(@NotNull CameraExtensionSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      ExtensionSession extensionSession = this.getOrCreateSession(session, this.errorListener);
      this.stateCallback.onAttached(extensionSession);
      // Unlike the failure and close paths, this one does not send stateCallback.onClosed.
      this.closeActiveSession();
      EventSink sink = this.listener;
      if (sink != null) {
         sink.logError(this.device.getCameraId(), extensionSession.getId());
      }

   }
}
