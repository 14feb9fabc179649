/*
 * Closable session contract that exposes state, starts a session through a continuation, toggles
 * mute, attaches surfaces by id and starts.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceSession<TSession extends ComponentScope.Session> extends AutoCloseable {

    ItemContainer getState();

    Object startSession(Continuation<? super TSession> continuation);

    void setMuted(boolean muted);

    void setSurface(int id, Surface surface);

    void start();
}
