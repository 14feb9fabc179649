/*
 * Identifies an auth session by a session callback, a pending intent, or both, and the constructor
 * rejects having neither. Equality and hashing use the pending intent when there is one and
 * otherwise the callback's binder.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;

public final class AuthTabSessionToken {

    public final AuthTabCallback sessionId;

    public final PendingIntent pendingIntent;

    public final Marker5 callback;

    public AuthTabSessionToken(AuthTabCallback sessionId, PendingIntent pendingIntent) {
        if (sessionId == null && pendingIntent == null) {
            throw new IllegalStateException(
                    "AuthTabSessionToken must have either a session id or a callback (or both).");
        }
        this.sessionId = sessionId;
        this.pendingIntent = pendingIntent;

        // The anonymous Marker5 exists only when a session callback was given; a token built from
        // a pending intent alone has a null callback.
        callback = (sessionId == null) ? null : new Marker5() {

        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthTabSessionToken)) {
            return false;
        }

        AuthTabSessionToken that = (AuthTabSessionToken) o;
        // A token with a pending intent never equals one without. When both lack it, the
        // constructor guarantees each has a session id, so getRequiredBinder does not throw here.
        if ((this.getPendingIntent() == null) != (that.getPendingIntent() == null)) {
            return false;
        }
        if (this.getPendingIntent() != null) {
            return this.getPendingIntent().equals(that.getPendingIntent());
        }
        return this.getRequiredBinder().equals(that.getRequiredBinder());
    }

    public IBinder getBinder() {
        return sessionId == null ? null : sessionId.asBinder();
    }

    public final IBinder getRequiredBinder() {
        if (sessionId == null) {
            throw new IllegalStateException(
                    "AuthTabSessionToken must have valid binder or pending session");
        }
        return sessionId.asBinder();
    }

    @Override
    public int hashCode() {
        return pendingIntent != null
                ? pendingIntent.hashCode()
                : getRequiredBinder().hashCode();
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
